/*
 * Checks that settings changed on the configuration screen reach the code that uses them: question
 * order in a round, where the failed-questions exam goes, the mock exam size, the statistics
 * reset, the timer and the font size. Each test opens the configuration activity and changes a
 * control by a click or a selection. It idles the main looper so the listeners run, then looks for
 * the effect in a freshly built question round, another activity, or the stored statistics. The
 * tests rely on those settings still being in effect for screens built later in the same test.
 */
package com.app.city.test.testOposCulturaGeneral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.city.test.testOposCulturaGeneral.activity.ConfiguracionActivity;
import com.app.city.test.testOposCulturaGeneral.activity.EligeTipoTestActivity;
import com.app.city.test.testOposCulturaGeneral.activity.PreguntaActivity;
import com.app.city.test.testOposCulturaGeneral.activity.SimularExamenListadoActivity;
import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.bd.RondaPreguntas;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.Pregunta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfiguracionTest {

	private ConfiguracionActivity abrir() {
		return Robolectric.buildActivity(ConfiguracionActivity.class).setup().get();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds a round for the given test, section and comma-separated theme list and returns its
	 * questions. The fourth constructor argument is passed as null.
	 */
	private List<Pregunta> ronda(Activity activity, com.base.testOpos.persistence.Test test, int seccion, String temas) {
		return new RondaPreguntas(activity, UtilParametrosApp.getMiInstancia(), test, null, seccion, temas).getPreguntas();
	}

	@Test
	public void sinDesordenarLaRondaGuardaElOrdenDeLaBaseDeDatos() {
		ConfiguracionActivity activity = abrir();
		CheckBox check = activity.findViewById(R.id.checkDesordenarPreguntas);
		// Shuffling starts ticked. One click unticks it, and getOrdenarPreguntas then reports
		// true, so that flag means keep the stored order.
		assertTrue(check.isChecked());
		check.performClick();
		assertTrue(new ConfiguracionActivityAcciones(activity).getOrdenarPreguntas());

		com.base.testOpos.persistence.Test test = new com.base.testOpos.persistence.Test();
		test.setIdRelacion(1);
		List<Pregunta> preguntas = ronda(activity, test, 1, null);
		// Test relation 1 yields three questions. Each id must be strictly greater than the one
		// before it, which is the database order.
		assertEquals(3, preguntas.size());
		for (int i = 1; i < preguntas.size(); i++)
			assertTrue(preguntas.get(i - 1).getIdPregunta() < preguntas.get(i).getIdPregunta());
	}

	/**
	 * Taps the failed-questions exam on the test-type menu with a null view and returns the
	 * classDestino extra of the started intent, which is where that exam would lead.
	 */
	private Class<?> destinoExamenDeFallos() {
		EligeTipoTestActivity menu = Robolectric.buildActivity(EligeTipoTestActivity.class).setup().get();
		menu.onClickBotonExamenDeFallos(null);
		return (Class<?>) shadowOf(menu).getNextStartedActivity().getSerializableExtra("classDestino");
	}

	@Test
	public void simulacroComoExamenLlevaAlListado() {
		ConfiguracionActivity activity = abrir();
		// By default the failed-questions exam goes to the question-by-question screen. Ticking
		// the mock-exam checkbox switches it to the list screen.
		assertEquals(PreguntaActivity.class, destinoExamenDeFallos());
		((CheckBox) activity.findViewById(R.id.checkContestarSimularExamen)).performClick();
		assertEquals(SimularExamenListadoActivity.class, destinoExamenDeFallos());
	}

	@Test
	public void numeroDePreguntasDelSimulacro() {
		ConfiguracionActivity activity = abrir();
		Spinner spinner = activity.findViewById(R.id.spinnerNumeroPreguntas);
		// The spinner starts on "20". Index 0 is expected to give ten questions in a section 4
		// round over themes 1 to 4.
		assertEquals("20", spinner.getSelectedItem());
		spinner.setSelection(0);
		// Idling lets the spinner's selection listener store the new value before the round is
		// built.
		idle();
		assertEquals(10, ronda(activity, null, 4, "1,2,3,4").size());
	}

	@Test
	public void reiniciarNoDejaPreguntasFalladas() {
		ConfiguracionActivity activity = abrir();
		EstadisticasTestDAO dao = new EstadisticasTestDAO(activity);
		Estadistica estadistica = new Estadistica();
		estadistica.setSeccion(1);
		estadistica.setIdTest(1);
		estadistica.setNombreTest("Test variado 1");
		estadistica.setPreguntasFalladas("2");
		// Saves one statistic with a failed question, so existenPreguntasFalladas is true before
		// the reset.
		dao.guardarEstadistica(estadistica);
		assertTrue(dao.existenPreguntasFalladas());

		// The reset button opens a confirmation dialog. The reset happens only when the dialog's
		// positive button is pressed.
		activity.findViewById(R.id.buttonReiniciarEstadisticas).performClick();
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dao.existenPreguntasFalladas());
		assertEquals(activity.getString(R.string.estadisticas_reiniciadas), ShadowToast.getTextOfLatestToast());
		// A menu built after the reset reads the cleared statistics, so its failed-questions
		// button stays GONE.
		EligeTipoTestActivity menu = Robolectric.buildActivity(EligeTipoTestActivity.class).setup().get();
		assertEquals(View.GONE, menu.findViewById(R.id.botonExamenDeFallos).getVisibility());
	}

	@Test
	public void tiempoYTamanoDeLetraLleganASusPantallas() {
		ConfiguracionActivity activity = abrir();
		((CheckBox) activity.findViewById(R.id.checkTiempo)).performClick();
		((Spinner) activity.findViewById(R.id.spinnerTamanoLetra)).setSelection(4);
		// Ticks the timer and picks font size index 4, then idles so both listeners store their
		// values.
		idle();

		com.base.testOpos.persistence.Test test = new com.base.testOpos.persistence.Test();
		test.setIdRelacion(1);
		test.setNombreTest("Test variado 1");
		Intent intent = new Intent(activity, PreguntaActivity.class).putExtra("seccion", 1).putExtra("modoTest", 1)
				.putExtra("testSeleccionado", test);
		// A section 1, mode 1 question screen must show the timer text once the timer is enabled.
		PreguntaActivity pregunta = Robolectric.buildActivity(PreguntaActivity.class, intent).setup().get();
		assertEquals(View.VISIBLE, pregunta.findViewById(R.id.textoTiempo).getVisibility());

		intent = new Intent(activity, SimularExamenListadoActivity.class).putExtra("seccion", 4).putExtra("modoTest", 2)
				.putExtra("listadoIdentificadoresTemas", "1");
		// A section 4, mode 2 list over theme 1 is built, and the question text of its first row
		// is measured.
		ListView lista = Robolectric.buildActivity(SimularExamenListadoActivity.class, intent).setup().get()
				.findViewById(R.id.listViewPreguntas);
		TextView textoPregunta = lista.getAdapter().getView(0, null, lista).findViewById(R.id.buttonPregunta);
		// Font index 4 is expected to mean 22sp, converted to pixels with the display metrics and
		// compared within 0.01.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, activity.getResources().getDisplayMetrics()),
				textoPregunta.getTextSize(), 0.01);
	}
}
