/*
 * Runs a quiz one question at a time over the list and Examen that CargarDatos loads.
 * mostrarPregunta fills the screen for the index posicion and, with time on, starts a countdown.
 * An answer tap or the countdown's end leads to siguiente, which moves the index on and either
 * shows the next question or calls finalizar. finalizar corrects the exam, stores it through
 * EstadisticasDAO and opens the answers class, sometimes after an interstitial. A character picked
 * at random reacts to each answer and to the final result.
 */
package com.base.testOpos.activity.juegos;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.testOpos.R;
import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.activity.MyActivity;
import com.base.testOpos.activity.MyCargarInterstitialActivity;
import com.base.testOpos.bd.EstadisticasDAO;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.persistence.PersonajeJuego;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.util.CargarDatos;
import com.base.testOpos.util.CargarImagen;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Answers the questions one at a time. modoTest 1 marks each answer right or wrong at once and the
 * character reacts; modoTest 2 shows nothing until the end. At the end the results are stored and
 * the answers screen opens with the "examen" extra.
 */
public class MyPreguntaActivity extends MyActivity {

	/**
	 * Length of each countdown; multiplied by 1000L it gives 30000 ms, computed as a long.
	 */
	private static final int SEGUNDOS_POR_PREGUNTA = 30;

	private CargarDatos cargarDatos;
	private List<Pregunta> listaPreguntas;
	private Examen examen;
	private Class<?> claseRespuestas;
	private PersonajeJuego personaje;
	private CargarImagen cargarImagen;
	private boolean conTiempo;
	/**
	 * The countdown of the question on screen, or null when time is off; kept so an answer tap or
	 * onDestroy can cancel it.
	 */
	private CountDownTimer temporizador;
	/**
	 * Index into listaPreguntas of the question on screen; it starts at 0 and only siguiente
	 * raises it.
	 */
	private int posicion;

	private TextView textoNumeroPregunta;
	private TextView textoTiempo;
	private Button buttonPregunta;
	private TextView textoPregunta2;
	private List<Button> botonesRespuesta;
	private Button buttonSiguiente;

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, List<PersonajeJuego> personajes, Class<?> claseRespuestas) {
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_pregunta);
		this.claseRespuestas = claseRespuestas;

		cargarDatos = new CargarDatos(this, parametrosApp);
		cargarDatos.cargarDatos();
		listaPreguntas = cargarDatos.getListaPreguntas();
		examen = cargarDatos.getExamen();
		cargarImagen = new CargarImagen(this, parametrosApp);
		conTiempo = new ConfiguracionActivityAcciones(this).getTiempo();

		Utilidades.setTextoFormateado((TextView) findViewById(R.id.textoTitulo), cargarDatos.getTitulo(), parametrosApp.isPrimeraLetraEnMayusculas());
		textoNumeroPregunta = findViewById(R.id.textoNumeroPregunta);
		textoTiempo = findViewById(R.id.textoTiempo);
		buttonPregunta = findViewById(R.id.buttonPregunta);
		textoPregunta2 = findViewById(R.id.textoPregunta2);
		botonesRespuesta = Arrays.asList((Button) findViewById(R.id.buttonA), (Button) findViewById(R.id.buttonB),
				(Button) findViewById(R.id.buttonC), (Button) findViewById(R.id.buttonD));
		buttonSiguiente = findViewById(R.id.buttonSiguiente);

		// el personaje ocupa la quinta parte de la pantalla; el texto le deja sitio
		personaje = personajes.get(new Random().nextInt(personajes.size()));
		// The character is picked at random with equal odds, so personajes must not be empty; it
		// is built for the screen size before its view is added and placed.
		personaje.generarPersonajeJuego(this, getAnchoPantalla(), getAltoPantalla());
		RelativeLayout layoutPregunta = findViewById(R.id.layoutPregunta);
		layoutPregunta.addView(personaje.getImageView(), new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		personaje.publicarCoordenadas();
		personaje.publicarPersonajeParado();
		View contenido = findViewById(R.id.layoutContenido);
		// Left and right padding are each a fifth of the width, e.g. 1080 px gives 216 px on both
		// sides; top and bottom keep their values.
		contenido.setPadding(getAnchoPantalla() / 5, contenido.getPaddingTop(), getAnchoPantalla() / 5, contenido.getPaddingBottom());

		mostrarPregunta();
	}

	private void mostrarPregunta() {
		Pregunta pregunta = listaPreguntas.get(posicion);
		// One-based counter, e.g. posicion 0 of 10 questions shows "1 / 10".
		textoNumeroPregunta.setText((posicion + 1) + " / " + listaPreguntas.size());
		Utilidades.setTextoFormateado(buttonPregunta, pregunta.getPregunta(), parametrosApp.isPrimeraLetraEnMayusculas());
		cargarImagen.cargarImagen(buttonPregunta, pregunta.getImagen(), getAnchoPantalla());
		textoPregunta2.setText(pregunta.getPregunta2());
		// getPregunta2 must not be null here; an empty one hides the second text.
		textoPregunta2.setVisibility(pregunta.getPregunta2().equals("") ? View.GONE : View.VISIBLE);
		// Each of the four buttons takes the answer in the same slot, so getRespuestasPosibles
		// needs at least four entries; a null or empty slot hides its button, and the style and
		// disabled state left by the last answered question are reset.
		for (int i = 0; i < botonesRespuesta.size(); i++) {
			String respuesta = pregunta.getRespuestasPosibles()[i];
			Button boton = botonesRespuesta.get(i);
			boton.setText(respuesta);
			boton.setBackgroundResource(R.drawable.botton_secundario);
			boton.setEnabled(true);
			boton.setVisibility(respuesta == null || respuesta.equals("") ? View.GONE : View.VISIBLE);
		}
		// Next stays hidden until an answer is marked in modoTest 1.
		buttonSiguiente.setVisibility(View.GONE);
		if (conTiempo)
			iniciarTemporizador();
	}

	private void iniciarTemporizador() {
		textoTiempo.setVisibility(View.VISIBLE);
		temporizador = new CountDownTimer(SEGUNDOS_POR_PREGUNTA * 1000L, 1000) {
			@Override
			public void onTick(long restante) {
				// Whole seconds left, truncated: 29500 ms shows 29.
				textoTiempo.setText(getString(R.string.tiempo_restante, (int) (restante / 1000)));
			}

			@Override
			public void onFinish() {
				// sin tiempo la pregunta queda en blanco
				siguiente();
			}
		}.start();
	}

	public void onClickRespuesta(View view) {
		// Stops the countdown so its onFinish cannot skip past a question already answered.
		if (temporizador != null)
			temporizador.cancel();
		Pregunta pregunta = listaPreguntas.get(posicion);
		// The button's index in botonesRespuesta (0 for A to 3 for D) picks the answer text from
		// the same slot that mostrarPregunta used.
		String respuesta = pregunta.getRespuestasPosibles()[botonesRespuesta.indexOf(view)];
		examen.setRespuesta(pregunta.getIdPregunta(), respuesta, false);
		// modoTest 2 records the answer and moves on at once, with no marking.
		if (cargarDatos.getModoTest() == 2) {
			siguiente();
			return;
		}
		// All buttons are disabled so a question takes only one answer; the right one is found by
		// comparing texts, since getRespuesta holds the text of the correct answer.
		for (int i = 0; i < botonesRespuesta.size(); i++) {
			botonesRespuesta.get(i).setEnabled(false);
			if (pregunta.getRespuesta().equals(pregunta.getRespuestasPosibles()[i]))
				botonesRespuesta.get(i).setBackgroundResource(R.drawable.botton_principal);
		}
		if (respuesta.equals(pregunta.getRespuesta())) {
			personaje.publicarPersonajeFeliz();
		} else {
			view.setBackgroundResource(R.drawable.botton_fallo);
			personaje.publicarPersonajeTriste();
		}
		buttonSiguiente.setVisibility(View.VISIBLE);
	}

	public void onClickSiguiente(View view) {
		siguiente();
	}

	private void siguiente() {
		// Past the last index, e.g. posicion 10 of 10 questions, the exam ends.
		posicion++;
		if (posicion < listaPreguntas.size())
			mostrarPregunta();
		else
			finalizar();
	}

	private void finalizar() {
		// corregir must run before isAprobado, getNota or the stored statistics read the results.
		examen.corregir(listaPreguntas);
		if (examen.isAprobado())
			personaje.publicarPersonajeMuyFeliz(PersonajeJuego.INFINITAS_REPETICIONES);
		else
			personaje.publicarPersonajeMuyTriste();
		if (parametrosApp.isMostrarNotaExamen())
			Toast.makeText(this, getString(R.string.nota_examen, examen.getNota(), examen.getResultado()), Toast.LENGTH_LONG).show();
		EstadisticasDAO.guardarResultado(this, parametrosApp, cargarDatos, examen);

		// With the interstitial option, the answers screen is opened from the Runnable passed to
		// mostrarInterstitial instead of straight away.
		if (parametrosApp.isCargarPubliInterAlfinal()) {
			MyCargarInterstitialActivity.mostrarInterstitial(this, new Runnable() {
				@Override
				public void run() {
					abrirRespuestas();
				}
			});
		} else {
			abrirRespuestas();
		}
	}

	private void abrirRespuestas() {
		Intent intent = new Intent(this, claseRespuestas);
		intent.putExtra("examen", examen);
		startActivity(intent);
		// finish drops the quiz from the back stack, so Back from the answers does not return to
		// it.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling here keeps a running countdown from calling siguiente after the activity is
		// gone.
		if (temporizador != null)
			temporizador.cancel();
	}
}
