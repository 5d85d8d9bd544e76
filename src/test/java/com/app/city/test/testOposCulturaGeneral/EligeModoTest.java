/*
 * Covers the mode-choice screen as it is opened for a mixed test, and the screens it leads to
 * directly. Each mode button must start the interstitial activity rather than its destination.
 * That intent carries the destination class, the mode, the section, the selected test and the app
 * parameters, and the interstitial then forwards them to the destination and finishes. Statistics
 * are read again when the screen returns to the foreground, which reveals the review-failures
 * button and the statistics text. The remove-ads button leads to an offer screen that has a store
 * link and a way back.
 */
package com.app.city.test.testOposCulturaGeneral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.city.test.testOposCulturaGeneral.activity.CargarInterstitialActivity;
import com.app.city.test.testOposCulturaGeneral.activity.EligeModoActivity;
import com.app.city.test.testOposCulturaGeneral.activity.PreguntaActivity;
import com.app.city.test.testOposCulturaGeneral.activity.SimularExamenListadoActivity;
import com.app.city.test.testOposCulturaGeneral.activity.VersionSinPublicidadInterActivity;
import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.base.testOpos.bd.EstadisticasDAO;
import com.base.testOpos.persistence.Estadistica;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EligeModoTest {

	/**
	 * Runs pending main-looper work so that clicks and lifecycle callbacks have finished before
	 * intents or views are checked.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Como la abre la lista de test variados: seccion 1 y el test elegido
	private ActivityController<EligeModoActivity> abrirEligeModo() {
		com.base.testOpos.persistence.Test test = new com.base.testOpos.persistence.Test();
		test.setIdRelacion(1);
		test.setNombreTest("Test variado 1");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EligeModoActivity.class)
				.putExtra("seccion", 1).putExtra("testSeleccionado", test);
		// The controller is returned rather than the activity, so a test can later drive the
		// lifecycle of the same instance.
		ActivityController<EligeModoActivity> controller = Robolectric.buildActivity(EligeModoActivity.class, intent).setup();
		idle();
		return controller;
	}

	/**
	 * Clicks the view with the given id and checks the started intent. It must target the
	 * interstitial and carry classDestino, modoTest, section 1, the test with relation 1, and
	 * non-null parametrosApp. The intent is returned for further checks.
	 */
	private static Intent pulsar(Activity activity, int id, Class<?> destino, int modoTest) {
		activity.findViewById(id).performClick();
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(CargarInterstitialActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(destino, intent.getSerializableExtra("classDestino"));
		// The expected mode is boxed to Integer, so the test passes only if the extra was stored
		// as an int, not a long or a string.
		assertEquals(modoTest, intent.getSerializableExtra("modoTest"));
		assertEquals(1, intent.getSerializableExtra("seccion"));
		assertEquals(1, ((com.base.testOpos.persistence.Test) intent.getSerializableExtra("testSeleccionado")).getIdRelacion());
		assertTrue(intent.getSerializableExtra("parametrosApp") != null);
		return intent;
	}

	@Test
	public void cadaModoPasaPorElInterstitialConLosExtras() {
		EligeModoActivity activity = abrirEligeModo().get();
		assertEquals("Test variado 1", ((TextView) activity.findViewById(R.id.textoNombreTest)).getText().toString());
		// Question mode must map to mode 1 and the question screen. Exam mode must map to mode 2
		// and the list screen.
		pulsar(activity, R.id.buttonModoPregunta, PreguntaActivity.class, 1);
		pulsar(activity, R.id.buttonModoExamen, SimularExamenListadoActivity.class, 2);
	}

	@Test
	public void repasarFallosApareceTrasUnTestYLlevaLosFallos() {
		ActivityController<EligeModoActivity> controller = abrirEligeModo();
		View repasar = controller.get().findViewById(R.id.buttonRepasarFallos);
		// No statistics exist yet, so the review button starts hidden.
		assertEquals(View.GONE, repasar.getVisibility());

		// Un test terminado guarda sus resultados; al volver a la pantalla se leen de nuevo
		Estadistica estadistica = new Estadistica();
		estadistica.setSeccion(1);
		estadistica.setIdTest(1);
		estadistica.setNombreTest("Test variado 1");
		estadistica.setNota(3.33);
		estadistica.setAciertos(1);
		estadistica.setFallos(2);
		estadistica.setPreguntasFalladas("2,3");
		EstadisticasDAO.getDAO(controller.get(), UtilParametrosApp.getMiInstancia(), 1).guardarEstadistica(estadistica);
		// Cycling from pause back to resume makes the screen reload its statistics. The view
		// reference taken earlier stays valid because the activity instance does not change.
		controller.pause().stop().restart().start().resume();
		idle();

		assertEquals(View.VISIBLE, repasar.getVisibility());
		String texto = ((TextView) controller.get().findViewById(R.id.textoEstadistica)).getText().toString();
		// The actual text is passed as the failure message. It must show both the failure count
		// and the failed id list.
		assertTrue(texto, texto.contains("Fallos: 2") && texto.contains("2,3"));
		Intent intent = pulsar(controller.get(), R.id.buttonRepasarFallos, PreguntaActivity.class, 1);
		// The review intent carries the whole statistic, and its failed list must be the stored
		// "2,3".
		assertEquals("2,3", ((Estadistica) intent.getSerializableExtra("estadistica")).getPreguntasFalladas());
	}

	@Test
	public void elInterstitialAbreElDestinoConLosExtrasYTermina() {
		// The intent is built directly, with a destination and the extras a mode button would
		// send, so the interstitial is tested on its own.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CargarInterstitialActivity.class)
				.putExtra("classDestino", SimularExamenListadoActivity.class).putExtra("seccion", 4).putExtra("modoTest", 2)
				.putExtra("listadoIdentificadoresTemas", "1,3");
		CargarInterstitialActivity activity = Robolectric.buildActivity(CargarInterstitialActivity.class, intent).setup().get();
		idle();
		Intent siguiente = shadowOf(activity).getNextStartedActivity();
		assertEquals(SimularExamenListadoActivity.class.getName(), siguiente.getComponent().getClassName());
		assertEquals(SimularExamenListadoActivity.class, siguiente.getSerializableExtra("classDestino"));
		assertEquals(4, siguiente.getSerializableExtra("seccion"));
		assertEquals(2, siguiente.getSerializableExtra("modoTest"));
		assertEquals("1,3", siguiente.getStringExtra("listadoIdentificadoresTemas"));
		// After forwarding, the interstitial must be finishing, so going back skips it.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void quitarPublicidadOfreceLaVersionSinAnunciosYVuelveAlTest() {
		EligeModoActivity activity = abrirEligeModo().get();
		activity.findViewById(R.id.buttonQuitarPublicidad).performClick();
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(VersionSinPublicidadInterActivity.class.getName(), intent.getComponent().getClassName());

		VersionSinPublicidadInterActivity oferta = Robolectric.buildActivity(VersionSinPublicidadInterActivity.class, intent).setup().get();
		// The download button opens the store page of the ad-free package.
		oferta.findViewById(R.id.buttonDescargarVersionSinPublicidad).performClick();
		assertEquals("market://details?id=com.app.city.test.testOposCulturaGeneralCG",
				shadowOf(oferta).getNextStartedActivity().getDataString());
		// The return button only finishes the offer screen, which brings the user back to the
		// test.
		oferta.findViewById(R.id.buttonVolverAlTest).performClick();
		assertTrue(oferta.isFinishing());
	}
}
