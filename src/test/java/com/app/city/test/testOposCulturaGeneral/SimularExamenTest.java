/*
 * Robolectric tests that drive the exam-simulation flow through its real activities: choosing
 * topics, the rewarded-video screen, the question list, and correction. Each hop clicks a button,
 * drains the main looper and takes the next started intent. That intent builds the following
 * activity, so the extras carried along (seccion, modoTest, the topic id list) are checked at
 * every step. The second test rewrites the shared database before building the list, so the list
 * reads the altered answers.
 */
package com.app.city.test.testOposCulturaGeneral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.app.city.test.testOposCulturaGeneral.activity.*;
import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.bd.BaseDatos;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.persistence.Pregunta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SimularExamenTest {

	/**
	 * Idling the main looper after the click lets posted work, such as toasts and ad callbacks,
	 * run before the next started activity is read; the result is null when the click started
	 * nothing.
	 */
	private static Intent pulsar(Activity a, View boton) {
		boton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void eligeTemasPasaPorElVideoYElListadoSoloTieneEsosTemas() {
		EligeTemaSimularExamenActivity temas = Robolectric.setupActivity(EligeTemaSimularExamenActivity.class);
		// The option is set before any button is pressed, and the intent checks below expect
		// modoTest 2.
		new ConfiguracionActivityAcciones(temas).setContestarSimularExamenEnModoExamen(true);
		View empezar = temas.findViewById(R.id.buttonEmpezar);
		assertNull(pulsar(temas, empezar));
		assertEquals(temas.getString(R.string.elige_algun_tema), ShadowToast.getTextOfLatestToast());

		ViewGroup casillas = temas.findViewById(R.id.layoutTemas);
		// Four topic checkboxes; checking children 0 and 2 is expected to yield the id list "1,3"
		// checked further down.
		assertEquals(4, casillas.getChildCount());
		((CheckBox) casillas.getChildAt(0)).setChecked(true);
		((CheckBox) casillas.getChildAt(2)).setChecked(true);
		Intent video = pulsar(temas, empezar);
		assertEquals(AccedeVideoRecompensadoActivity.class.getName(), video.getComponent().getClassName());
		assertEquals(SimularExamenListadoActivity.class, video.getSerializableExtra("classDestino"));

		AccedeVideoRecompensadoActivity pantallaVideo = Robolectric.buildActivity(AccedeVideoRecompensadoActivity.class, video).setup().get();
		// Drains the load callback posted during setup, so the video screen is ready before its
		// button is pressed.
		shadowOf(Looper.getMainLooper()).idle();
		Intent examen = pulsar(pantallaVideo, pantallaVideo.findViewById(R.id.buttonVerVideo));
		assertEquals(SimularExamenListadoActivity.class.getName(), examen.getComponent().getClassName());
		assertEquals(4, examen.getSerializableExtra("seccion"));
		assertEquals(2, examen.getSerializableExtra("modoTest"));
		assertEquals("1,3", examen.getSerializableExtra("listadoIdentificadoresTemas"));

		SimularExamenListadoActivity listado = Robolectric.buildActivity(SimularExamenListadoActivity.class, examen).setup().get();
		ListView lista = listado.findViewById(R.id.listViewPreguntas);
		int n = lista.getAdapter().getCount();
		assertEquals(listado.getExamen().getNumeroPreguntas(), n);
		assertTrue(n > 0);
		for (int i = 0; i < n; i++) {
			int tema = ((Pregunta) lista.getAdapter().getItem(i)).getTema();
			assertTrue(tema == 1 || tema == 3);
		}
	}

	@Test
	public void marcarDesmarcarYCorregirGuardaLosFallos() {
		// Respuestas con guion: marcar y desmarcar solo ponen y quitan los guiones de los lados
		ContentValues conGuion = new ContentValues();
		// Every option text becomes, for example, "A-A", with a hyphen inside. Marking then shows
		// "-A-A-", and unmarking must strip only the outer hyphens to give "A-A" back.
		for (String letra : new String[]{"A", "B", "C", "D"})
			conGuion.put("respuesta" + letra, letra + "-" + letra);
		// A null where clause updates every row of Preguntas; this must run before the activity is
		// built so that its list loads the new texts.
		BaseDatos.getInstancia(RuntimeEnvironment.getApplication()).getWritableDatabase().update("Preguntas", conGuion, null, null);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimularExamenListadoActivity.class)
				.putExtra("seccion", 4).putExtra("modoTest", 2).putExtra("listadoIdentificadoresTemas", "1,3");
		SimularExamenListadoActivity listado = Robolectric.buildActivity(SimularExamenListadoActivity.class, intent).setup().get();
		ListView lista = listado.findViewById(R.id.listViewPreguntas);
		TextView enBlanco = listado.findViewById(R.id.textViewPreguntasEnBlanco);
		int n = lista.getAdapter().getCount();
		String todas = listado.getString(R.string.preguntas_en_blanco, n);
		assertEquals(todas, enBlanco.getText().toString());

		// A null convertView makes the adapter build a fresh row for item 0, and clicks on its
		// buttons still change the activity's blank counter.
		View fila = lista.getAdapter().getView(0, null, lista);
		Button a = fila.findViewById(R.id.buttonA);
		Pregunta pregunta = (Pregunta) lista.getAdapter().getItem(0);
		String texto = pregunta.getRespuestasPosibles()[0];
		assertEquals(texto, a.getText().toString());
		a.performClick();
		assertEquals(listado.getString(R.string.preguntas_en_blanco, n - 1), enBlanco.getText().toString());
		assertEquals("-" + texto + "-", a.getText().toString());
		a.performClick();
		assertEquals(todas, enBlanco.getText().toString());
		assertEquals(texto, a.getText().toString());

		// A wrong answer of the first question
		int mal = pregunta.getRespuestasPosibles()[0].equals(pregunta.getRespuesta()) ? 1 : 0;
		fila.findViewById(mal == 0 ? R.id.buttonA : R.id.buttonB).performClick();

		Intent respuestas = pulsar(listado, listado.findViewById(R.id.buttonCorregir));
		assertEquals(RespuestasActivity.class.getName(), respuestas.getComponent().getClassName());
		assertEquals(1, ((Examen) respuestas.getSerializableExtra("examen")).getFallos());
		// Failed question ids for section 4 are read back as text; with one miss, the text is just
		// that question's id.
		assertEquals(String.valueOf(pregunta.getIdPregunta()), new EstadisticasTestDAO(listado).getEstadistica(4, 0).getPreguntasFalladas());
		assertTrue(listado.isFinishing());
	}
}
