/*
 * Walks the test-type menu through its branches: mixed tests, tests by theme, mock exam, remove
 * ads, real exams and the failed-questions exam. The helpers click a button or a list row, idle
 * the main looper, check the class of the started intent and return it. Each test can then inspect
 * the extras or build the next screen from that intent. The expected counts and ids depend on the
 * bundled database contents.
 */
package com.app.city.test.testOposCulturaGeneral;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.app.city.test.testOposCulturaGeneral.activity.*;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EligeTipoTestTest {

	/**
	 * Idles first so that click handlers have run. It fails if the next started activity targets
	 * any other class.
	 */
	private static Intent siguiente(Activity a, Class<?> destino) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(destino.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static Intent pulsar(Activity a, int id, Class<?> destino) {
		a.findViewById(id).performClick();
		return siguiente(a, destino);
	}

	private static Intent tocar(ListActivity a, int posicion, Class<?> destino) {
		ListView lista = a.getListView();
		// The row view comes from the adapter, not from a laid-out list. Its position is passed as
		// both the position and the id.
		lista.performItemClick(lista.getAdapter().getView(posicion, null, lista), posicion, posicion);
		return siguiente(a, destino);
	}

	@org.junit.Test
	public void cadaBotonYCadaListaAbrenSuPantallaConSusExtras() {
		EligeTipoTestActivity menu = Robolectric.setupActivity(EligeTipoTestActivity.class);

		// Mixed tests use section 1 and list two tests. Touching the second row must pass the test
		// with relation 2.
		Intent variados = pulsar(menu, R.id.botonTestVariados, EligeTestActivity.class);
		assertEquals(1, variados.getSerializableExtra("seccion"));
		EligeTestActivity listaVariados = Robolectric.buildActivity(EligeTestActivity.class, variados).setup().get();
		assertEquals(2, listaVariados.getListAdapter().getCount());
		Intent modo = tocar(listaVariados, 1, EligeModoActivity.class);
		assertEquals(1, modo.getSerializableExtra("seccion"));
		assertEquals(2, ((Test) modo.getSerializableExtra("testSeleccionado")).getIdRelacion());

		// Mathematics uses section 2 and passes the chosen theme. Its list has two tests, and the
		// second has relation 10 and belongs to theme 4.
		Intent tema = pulsar(menu, R.id.botonMatematicas, EligeTestPorTemaActivity.class);
		assertEquals(2, tema.getSerializableExtra("seccion"));
		assertEquals("Matemáticas", ((Tema) tema.getSerializableExtra("temaSeleccionado")).getTema());
		EligeTestPorTemaActivity listaTema = Robolectric.buildActivity(EligeTestPorTemaActivity.class, tema).setup().get();
		assertEquals(2, listaTema.getListAdapter().getCount());
		modo = tocar(listaTema, 1, EligeModoActivity.class);
		assertEquals(2, modo.getSerializableExtra("seccion"));
		assertEquals(4, ((Tema) modo.getSerializableExtra("temaSeleccionado")).getIdTema());
		Test test = (Test) modo.getSerializableExtra("testSeleccionado");
		assertEquals(10, test.getIdRelacion());
		assertEquals(Integer.valueOf(4), test.getTema());

		// The mock exam opens the theme choice with section 4 and mode 2.
		Intent simular = pulsar(menu, R.id.botonSimularExamen, EligeTemaSimularExamenActivity.class);
		assertEquals(4, simular.getSerializableExtra("seccion"));
		assertEquals(2, simular.getSerializableExtra("modoTest"));

		// Called directly with a null view. The menu must open the banner variant of the ad-free
		// offer.
		menu.onClickQuitarPublicidad(null);
		siguiente(menu, VersionSinPublicidadBannerActivity.class);
	}

	@org.junit.Test
	public void examenRealPasaPorElVideoRecompensado() {
		EligeExamenRealActivity lista = Robolectric.setupActivity(EligeExamenRealActivity.class);
		// A real exam first goes through the rewarded-video screen. That screen is told to
		// continue to the mode screen with section 3 and the chosen exam.
		Intent video = tocar(lista, 0, AccedeVideoRecompensadoActivity.class);
		assertEquals(EligeModoActivity.class, video.getSerializableExtra("classDestino"));
		assertEquals(3, video.getSerializableExtra("seccion"));
		assertEquals(1, ((ExamenReal) video.getSerializableExtra("examenReal")).getIdExamenReal());
	}

	@org.junit.Test
	public void elBotonDeFallosApareceConUnaPreguntaFallada() {
		ActivityController<EligeTipoTestActivity> controlador = Robolectric.buildActivity(EligeTipoTestActivity.class).setup();
		EligeTipoTestActivity menu = controlador.get();
		assertEquals(View.GONE, menu.findViewById(R.id.botonExamenDeFallos).getVisibility());

		Estadistica estadistica = new Estadistica();
		estadistica.setSeccion(1);
		estadistica.setIdTest(1);
		estadistica.setPreguntasFalladas("3");
		new EstadisticasTestDAO(menu).guardarEstadistica(estadistica);
		// Restarting the activity makes it reread the statistics, so a single failed id is enough
		// to show the button.
		controlador.pause().stop().restart().start().resume();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.botonExamenDeFallos).getVisibility());

		Intent fallos = pulsar(menu, R.id.botonExamenDeFallos, CargarInterstitialActivity.class);
		// The failed-questions exam uses section 5 and mode 2, and goes through the interstitial
		// to the question screen.
		assertEquals(5, fallos.getSerializableExtra("seccion"));
		assertEquals(2, fallos.getSerializableExtra("modoTest"));
		assertEquals(PreguntaActivity.class, fallos.getSerializableExtra("classDestino"));
	}
}
