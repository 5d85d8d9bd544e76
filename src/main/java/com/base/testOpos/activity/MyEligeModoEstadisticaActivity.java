/*
 * Shows the chosen test or real exam with its stored result, and starts it in one of the modes.
 * onCreate reads the selection extras once and works out idTest and the name to show. onStart
 * reloads the banner and the result, so a result saved by a finished test appears on return. Each
 * mode button copies every received extra, adds its own keys and opens the interstitial step,
 * which forwards them to the mode's screen. The last result read is kept in a field so the
 * review-mistakes button can send it.
 */
package com.base.testOpos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.EstadisticasDAO;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The chosen test (or real exam): its stored results and the modes that start it. Every mode goes
 * through the interstitial step with every extra received, plus modoTest and classDestino.
 */
public class MyEligeModoEstadisticaActivity extends MyActivity {

	private Class<?> classCargarInterstitialActivity;
	private Class<?> classDestinoPreguntaActivity;
	private Class<?> classDestinoSimularExamenListadoActivity;
	private Class<?> claseDestinoVersionSinPublicidadActivity;

	/**
	 * seccion and idTest together say whose results are read: idExamenReal for a real exam, the
	 * test's idRelacion otherwise.
	 */
	private int seccion;
	private int idTest;
	/**
	 * The last result read in onStart. It is null when nothing is stored, and then the review
	 * button is hidden, so the button never sends null.
	 */
	private Estadistica estadistica;
	private TextView textoEstadistica;
	private Button buttonRepasarFallos, buttonQuitarPublicidad;
	private FrameExt frameExt;

	/**
	 * classDestinoModoEstudioActivity and classDestinoModoContrarrelojActivity are modes this app
	 * lacks (it passes null): they get no button.
	 */
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp,
			Class<?> classCargarInterstitialActivity,
			Class<?> classDestinoPreguntaActivity,
			Class<?> classDestinoSimularExamenListadoActivity,
			Class<?> classDestinoModoEstudioActivity,
			Class<?> classDestinoModoContrarrelojActivity,
			Class<?> claseDestinoVersionSinPublicidadActivity) {
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_elige_modo);

		frameExt = new FrameExt(this);

		this.classCargarInterstitialActivity = classCargarInterstitialActivity;
		this.classDestinoPreguntaActivity = classDestinoPreguntaActivity;
		this.classDestinoSimularExamenListadoActivity = classDestinoSimularExamenListadoActivity;
		this.claseDestinoVersionSinPublicidadActivity = claseDestinoVersionSinPublicidadActivity;

		// seccion is a required extra: unboxing a missing one throws NullPointerException.
		seccion = (Integer) getIntent().getSerializableExtra("seccion");
		Test testSeleccionado = (Test) getIntent().getSerializableExtra("testSeleccionado");
		Tema temaSeleccionado = (Tema) getIntent().getSerializableExtra("temaSeleccionado");
		ExamenReal examenReal = (ExamenReal) getIntent().getSerializableExtra("examenReal");

		String nombre;
		// A real exam wins when present; otherwise testSeleccionado must be there, since its id
		// and name are read at once.
		if (examenReal != null) {
			idTest = examenReal.getIdExamenReal();
			nombre = examenReal.getExamenReal();
		} else {
			idTest = testSeleccionado.getIdRelacion();
			nombre = testSeleccionado.getNombreTest();
			// Theme tests are named "Test 1", "Test 2"...: the theme goes before
			if (temaSeleccionado != null)
				nombre = temaSeleccionado.getTema() + " - " + nombre;
		}
		((TextView) findViewById(R.id.textoNombreTest)).setText(nombre);

		textoEstadistica = (TextView) findViewById(R.id.textoEstadistica);
		buttonRepasarFallos = (Button) findViewById(R.id.buttonRepasarFallos);
		buttonQuitarPublicidad = (Button) findViewById(R.id.buttonQuitarPublicidad);

		// The app passes null for a mode it lacks, and that button is hidden.
		if (classDestinoPreguntaActivity == null)
			findViewById(R.id.buttonModoPregunta).setVisibility(View.GONE);
		if (classDestinoSimularExamenListadoActivity == null)
			findViewById(R.id.buttonModoExamen).setVisibility(View.GONE);
	}

	@Override
	protected void onStart() {
		super.onStart();
		frameExt.cargarFrame();
		// The remove-ads button shows only when FrameExt says so.
		buttonQuitarPublicidad.setVisibility(frameExt.mostrarTextoTrucoBannerPublicitario() ? View.VISIBLE : View.GONE);

		// Read on every start: a finished test changes them
		estadistica = EstadisticasDAO.getDAO(this, parametrosApp, seccion).getEstadistica(seccion, idTest);
		// With no stored result, the text says so and the review button is hidden; nothing else is
		// filled in.
		if (estadistica == null) {
			textoEstadistica.setText(R.string.modo_sin_estadistica);
			buttonRepasarFallos.setVisibility(View.GONE);
			return;
		}
		String texto = getString(R.string.modo_estadistica, estadistica.getNota(), estadistica.getAciertos(),
				estadistica.getFallos(), estadistica.getEnBlanco());
		// The review button needs at least one failed question; the list of them is added below
		// the score.
		boolean hayFallos = !estadistica.getPreguntasFalladas().isEmpty();
		if (hayFallos)
			texto += "\n" + getString(R.string.modo_preguntas_falladas, estadistica.getPreguntasFalladas());
		textoEstadistica.setText(texto);
		buttonRepasarFallos.setVisibility(hayFallos ? View.VISIBLE : View.GONE);
	}

	public void onClickModoPregunta(View v) {
		// Mode 1 goes to the question screen, mode 2 to the exam list screen.
		empezar(getExtras(1, classDestinoPreguntaActivity));
	}

	public void onClickModoExamen(View v) {
		empezar(getExtras(2, classDestinoSimularExamenListadoActivity));
	}

	public void onClickRepasarFallos(View v) {
		Map<String, Serializable> extras = getExtras(1, classDestinoPreguntaActivity);
		// Adds the result read in onStart; this button shows only when that result has failed
		// questions.
		extras.put("estadistica", estadistica);
		empezar(extras);
	}

	public void onClickQuitarPublicidad(View v) {
		cargarActivity(this, claseDestinoVersionSinPublicidadActivity, getString(R.string.cargando));
	}

	/** Every extra this screen received, plus the mode, its destination and parametrosApp. */
	private Map<String, Serializable> getExtras(int modoTest, Class<?> classDestino) {
		Map<String, Serializable> extras = new HashMap<>();
		Bundle recibidos = getIntent().getExtras();
		// Every received key is read with getSerializable, which relies on all incoming extras
		// being Serializable, as cargarActivity puts them.
		for (String clave : recibidos.keySet())
			extras.put(clave, recibidos.getSerializable(clave));
		// Put after the copy, so these keys replace any modoTest or classDestino received from an
		// earlier screen.
		extras.put("modoTest", modoTest);
		extras.put("classDestino", classDestino);
		extras.put("parametrosApp", parametrosApp);
		return extras;
	}

	private void empezar(Map<String, Serializable> extras) {
		// Every mode passes through the interstitial step, which opens the screen named by
		// classDestino.
		cargarActivity(this, classCargarInterstitialActivity, extras, getString(R.string.CargandoPreguntas));
	}
}
