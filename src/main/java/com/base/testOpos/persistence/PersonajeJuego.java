/*
 * Places and animates a game character drawn as an Android Button inside a RelativeLayout. A
 * caller sets the orientation and the image resource ids, calls a generar method to size the
 * character and create the button, adds that button to a RelativeLayout, then calls
 * publicarCoordenadas to apply position and size. Each publicar mood method installs a zero-degree
 * RotateAnimation that moves nothing and only paces a listener that swaps the background image;
 * the sad and happy moods fall back to publicarPersonajeParado when they end.
 * numeroRepeticionesAnimaciones is shared between publicarPersonajeMuyFeliz and its listener.
 */
package com.base.testOpos.persistence;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;

public class PersonajeJuego {
	/**
	 * Compared with orientacion; any other value, including the default 0, takes the right-side
	 * position in every generar method and a leftward slide in the big moods.
	 */
	public static final int ORIENTACION_IZQUIERDA = 1, ORIENTACION_DERECHA = 2;
	/**
	 * Passed as topeNumeroRepeticiones, it is the only cap that also adds the slide and
	 * enlargement in publicarPersonajeMuyFeliz; at 200 ms per cycle the counter reaches it only
	 * after about 2000 seconds.
	 */
	public final static int INFINITAS_REPETICIONES = 10000;
	/**
	 * Screen width kept from the last generar call; publicarPersonajeMuyTriste and
	 * publicarPersonajeMuyFeliz use it to size the slide toward the middle.
	 */
	private int anchoPantalla;
	private int posicionXpersonaje;
	private int posicionYpersonaje;
	private int anchoPersonaje;
	private int alturaPersonaje;
	private Button buttonPersonaje;
	/**
	 * Written by the listener in publicarPersonajeMuyFeliz and reset to 0 on each call, so every
	 * celebration counts its repeats from scratch.
	 */
	private int numeroRepeticionesAnimaciones = 0;
	/**
	 * Must be set through setOrientacion before a generar method runs, since the position is
	 * computed once there.
	 */
	private int orientacion;

	// ids de recurso de las imagenes del personaje

	private int idImagenPersonajeParado01;
	private int idImagenPersonajeParado02;
	private int idImagenPersonajeFeliz01;
	private int idImagenPersonajeFeliz02;
	private int idImagenPersonajeTriste;

	/**
	 * Builds a square character whose height equals its width. On the left it sits with a seventh
	 * of its width past the screen edge, e.g. width 140 gives x = -20, y = 0; otherwise it sits 10
	 * px in from the right and top, e.g. maxX 1080 and width 140 give x = 930, y = 10.
	 */
	public void generarPersonajeJuegoPequeno(Context context, int maxX, int maxY, int anchoPersonaje) {
		this.anchoPantalla = maxX;
		this.anchoPersonaje = anchoPersonaje;
		this.alturaPersonaje = anchoPersonaje;
		if (ORIENTACION_IZQUIERDA == orientacion) {
			posicionXpersonaje = -(anchoPersonaje / 7);
			posicionYpersonaje = 0;
		} else {
			posicionXpersonaje = maxX - (this.anchoPersonaje) - 10;
			posicionYpersonaje = 10;
		}
		// The new button has no layout params yet; it must be added to a RelativeLayout before
		// publicarCoordenadas, which casts them to that type.
		this.buttonPersonaje = new Button(context);
	}

	/**
	 * Sizes the character to a fifth of the screen width and two thirds of its height, rounded
	 * down by integer division, and anchors it to the bottom edge. For example, 1080 x 1920 gives
	 * 216 x 1280 at y = 640, with x = 0 on the left or 864 on the right.
	 */
	public void generarPersonajeJuegoGrande(Context context, int maxX, int maxY) {
		this.anchoPantalla = maxX;
		this.anchoPersonaje = maxX / 5;
		this.alturaPersonaje = (maxY / 3) * 2;
		if (ORIENTACION_IZQUIERDA == orientacion) {
			posicionXpersonaje = 0;
			posicionYpersonaje = maxY - alturaPersonaje;
		} else {
			posicionXpersonaje = maxX - anchoPersonaje;
			posicionYpersonaje = maxY - alturaPersonaje;
		}
		this.buttonPersonaje = new Button(context);
	}

	/**
	 * Computes exactly the same size and position as generarPersonajeJuegoGrande.
	 */
	public void generarPersonajeJuego(Context context, int maxX, int maxY) {
		this.anchoPantalla = maxX;
		this.anchoPersonaje = maxX / 5;
		this.alturaPersonaje = (maxY / 3) * 2;
		if (ORIENTACION_IZQUIERDA == orientacion) {
			posicionXpersonaje = 0;
			posicionYpersonaje = maxY - alturaPersonaje;
		} else {
			posicionXpersonaje = maxX - anchoPersonaje;
			posicionYpersonaje = maxY - alturaPersonaje;
		}
		this.buttonPersonaje = new Button(context);
	}

	public Button getImageView() {
		return buttonPersonaje;
	}

	/**
	 * Writes the stored margins and size into the button's params; getLayoutParams must already
	 * return RelativeLayout.LayoutParams, so the button has to be a child of a RelativeLayout.
	 */
	public void publicarCoordenadas() {
		// Se establecen las coordenadas y tamaño del Personaje
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttonPersonaje.getLayoutParams();
		params.leftMargin = posicionXpersonaje;
		params.topMargin = posicionYpersonaje;
		params.width = anchoPersonaje;
		params.height = alturaPersonaje;
		buttonPersonaje.setLayoutParams(params);
		buttonPersonaje.requestLayout();
	}

	/**
	 * Raises the button above its siblings, then reapplies the stored position and size; does
	 * nothing when no generar method has run.
	 */
	public void traerPersonajeAlFrente() {
		if (null != buttonPersonaje) {
			buttonPersonaje.bringToFront();
			publicarCoordenadas();
		}
	}

	/**
	 * Hides without changing the layout: a 10 ms translation moves the drawing 10000 px up and
	 * left, and fill-after keeps it there until another animation replaces it. setAnimation only
	 * schedules it for the next time the view is drawn.
	 */
	public void ocultarPersonaje() {
		float numeroMuyGrande = -10000;
		TranslateAnimation trans = new TranslateAnimation(0.0f, numeroMuyGrande, 0.0f, numeroMuyGrande);
		trans.setFillAfter(true);
		trans.setDuration(10);
		if (null != buttonPersonaje) {
			buttonPersonaje.setAnimation(trans);
		}
	}

	/**
	 * Idle loop that repeats forever, alternating frame Parado01 for 5000 ms with frame Parado02
	 * for 1000 ms.
	 */
	public void publicarPersonajeParado() {
		final RotateAnimation rotate = new RotateAnimation(0, 0, RotateAnimation.RELATIVE_TO_SELF, 0, RotateAnimation.RELATIVE_TO_SELF, 0);
		rotate.setDuration(5000);
		rotate.setFillAfter(true); // Necesario para que la imagen se quede
									// despues de la transformacion
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setAnimationListener(new Animation.AnimationListener() {
			boolean sentidoOriginal = true;

			@Override
			public void onAnimationStart(Animation animation) {
				buttonPersonaje.setBackgroundResource(idImagenPersonajeParado01);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// Each repeat flips the frame and sets the length of the next cycle: the start
				// shows Parado01, repeat 1 shows Parado02 for 1 s, repeat 2 Parado01 for 5 s, and
				// so on.
				sentidoOriginal = !sentidoOriginal;
				if (sentidoOriginal) {
					buttonPersonaje.setBackgroundResource(idImagenPersonajeParado01);
					rotate.setDuration(5000);
				} else {
					buttonPersonaje.setBackgroundResource(idImagenPersonajeParado02);
					rotate.setDuration(1000);
				}
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		if (null != buttonPersonaje) {
			buttonPersonaje.setAnimation(rotate);
		}
	}

	/**
	 * Shows the sad frame for a single 1000 ms run, after which the end callback restarts the idle
	 * loop.
	 */
	public void publicarPersonajeTriste() {
		final RotateAnimation rotate = new RotateAnimation(0, 0, RotateAnimation.RELATIVE_TO_SELF, 0, RotateAnimation.RELATIVE_TO_SELF, 0);
		rotate.setDuration(1000);
		rotate.setFillAfter(true); // Necesario para que la imagen se quede
									// despues de la transformacion
		rotate.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				buttonPersonaje.setBackgroundResource(idImagenPersonajeTriste);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				publicarPersonajeParado();
			}
		});
		if (null != buttonPersonaje) {
			buttonPersonaje.setAnimation(rotate);
		}
	}

	public void publicarPersonajeMuyTriste() {
		// This slides toward the middle of the screen: to the right from the left side, to the left
		// from the right side. For example, a screen of 1080 and a width of 216 give a shift of 324 px.
		TranslateAnimation transExpand = new TranslateAnimation(0, (ORIENTACION_IZQUIERDA == orientacion ? 1 : -1) * ((anchoPantalla / 2) - (anchoPersonaje)), 0, 0);
		transExpand.setFillAfter(true);
		transExpand.setDuration(1000);

		final RotateAnimation rotate = new RotateAnimation(0, 0, RotateAnimation.RELATIVE_TO_SELF, 0, RotateAnimation.RELATIVE_TO_SELF, 0);
		// Lasts 10 s and has no end handler, so nothing here returns the character to the idle
		// loop.
		rotate.setDuration(10000);
		rotate.setFillAfter(true); // Necesario para que la imagen se quede
									// despues de la transformacion
		rotate.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				buttonPersonaje.setBackgroundResource(idImagenPersonajeTriste);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});

		// Grows to 125% over 1 s, pivoting on the bottom-right corner of the view (pivot 1.0
		// relative to itself on both axes).
		ScaleAnimation am = new ScaleAnimation(1.0f, 1.25f, 1.0f, 1.25f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		am.setDuration(1000);

		// false lets each child keep its own interpolator; startAnimation, unlike setAnimation,
		// begins the set at once.
		AnimationSet asAgrandar = new AnimationSet(false);
		asAgrandar.addAnimation(rotate);
		asAgrandar.addAnimation(transExpand);
		asAgrandar.addAnimation(am);
		if (null != buttonPersonaje) {
			buttonPersonaje.startAnimation(asAgrandar);
		}
	}

	/**
	 * Same pattern as the sad mood: one 1000 ms run showing Feliz01, then back to the idle loop.
	 */
	public void publicarPersonajeFeliz() {
		final RotateAnimation rotate = new RotateAnimation(0, 0, RotateAnimation.RELATIVE_TO_SELF, 0, RotateAnimation.RELATIVE_TO_SELF, 0);
		rotate.setDuration(1000);
		rotate.setFillAfter(true); // Necesario para que la imagen se quede
									// despues de la transformacion
		rotate.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				buttonPersonaje.setBackgroundResource(idImagenPersonajeFeliz01);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				publicarPersonajeParado();
			}
		});
		if (null != buttonPersonaje) {
			buttonPersonaje.setAnimation(rotate);
		}
	}

	/**
	 * topeNumeroRepeticiones caps how many 200 ms cycles pass before the idle loop takes over. The
	 * counter reaches 1 on the first repeat, so a cap of 6 hands over at about 1.2 s, while 0 or a
	 * negative cap never matches and the frames alternate indefinitely.
	 */
	public void publicarPersonajeMuyFeliz(final int topeNumeroRepeticiones) {

		TranslateAnimation transExpand = new TranslateAnimation(0, (ORIENTACION_IZQUIERDA == orientacion ? 1 : -1) * ((anchoPantalla / 2) - (anchoPersonaje)), 0, 0);
		transExpand.setFillAfter(true);
		transExpand.setDuration(1000);

		numeroRepeticionesAnimaciones = 0;

		final RotateAnimation rotate = new RotateAnimation(0, 0, RotateAnimation.RELATIVE_TO_SELF, 0, RotateAnimation.RELATIVE_TO_SELF, 0);
		rotate.setDuration(200);
		rotate.setFillAfter(true); // Necesario para que la imagen se quede
									// despues de la transformacion
		rotate.setRepeatCount(Animation.INFINITE);
		rotate.setAnimationListener(new Animation.AnimationListener() {

			boolean sentidoOriginal = true;

			@Override
			public void onAnimationStart(Animation animation) {
				buttonPersonaje.setBackgroundResource(idImagenPersonajeFeliz01);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				numeroRepeticionesAnimaciones++;

				sentidoOriginal = !sentidoOriginal;
				if (sentidoOriginal) {
					buttonPersonaje.setBackgroundResource(idImagenPersonajeFeliz01);
				} else {
					buttonPersonaje.setBackgroundResource(idImagenPersonajeFeliz02);
				}

				if (numeroRepeticionesAnimaciones == topeNumeroRepeticiones) {
					// Installs the idle animation on the button in place of this one.
					publicarPersonajeParado();
				}
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				publicarPersonajeParado();
			}
		});

		ScaleAnimation am = new ScaleAnimation(1.0f, 1.25f, 1.0f, 1.25f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		am.setDuration(1000);

		AnimationSet asAgrandar = new AnimationSet(false);
		asAgrandar.addAnimation(rotate);
		// Only the open-ended celebration slides toward the middle and grows; capped runs stay in
		// place.
		if (topeNumeroRepeticiones == INFINITAS_REPETICIONES) {
			asAgrandar.addAnimation(transExpand);
			asAgrandar.addAnimation(am);
		}
		if (null != buttonPersonaje) {
			buttonPersonaje.startAnimation(asAgrandar);
		}
	}

	public void setOrientacion(int orientacion) {
		this.orientacion = orientacion;
	}

	public void setIdImagenPersonajeFeliz01(int idImagenPersonajeFeliz01) {
		this.idImagenPersonajeFeliz01 = idImagenPersonajeFeliz01;
	}

	public void setIdImagenPersonajeFeliz02(int idImagenPersonajeFeliz02) {
		this.idImagenPersonajeFeliz02 = idImagenPersonajeFeliz02;
	}

	public void setIdImagenPersonajeParado01(int idImagenPersonajeParado01) {
		this.idImagenPersonajeParado01 = idImagenPersonajeParado01;
	}

	public void setIdImagenPersonajeParado02(int idImagenPersonajeParado02) {
		this.idImagenPersonajeParado02 = idImagenPersonajeParado02;
	}

	public void setIdImagenPersonajeTriste(int idImagenPersonajeTriste) {
		this.idImagenPersonajeTriste = idImagenPersonajeTriste;
	}
}
