/*
 * Covers app start and the main menu. Startup is checked through the database version and the
 * seeded tables. The menu is checked through each button's destination, the ad banner and the
 * effect of clicking it, the six other-app slots that appear from the day after install, and the
 * other-apps list. The last test upgrades the database to a newer version and checks that the
 * questions are refilled while stored results survive.
 */
package com.app.city.test.testOposCulturaGeneral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.app.city.test.testOposCulturaGeneral.activity.*;
import com.base.testOpos.bd.BaseDatos;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.persistence.Estadistica;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {

	/**
	 * Clicks, idles, and returns the next started intent, or null if nothing was started.
	 */
	private static Intent tras(Activity activity, int idBoton) {
		activity.findViewById(idBoton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static String destino(Activity activity, int idBoton) {
		return tras(activity, idBoton).getComponent().getClassName();
	}

	@Test
	public void elArranqueAbreElMenuConLaBaseDeDatosLista() {
		CargandoActivity cargando = Robolectric.buildActivity(CargandoActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		// The loading screen must open the main menu and finish itself.
		assertEquals(PrincipalActivity.class.getName(), shadowOf(cargando).getNextStartedActivity().getComponent().getClassName());
		assertTrue(cargando.isFinishing());
		SQLiteDatabase bd = BaseDatos.getInstancia(cargando).getReadableDatabase();
		// The database must be at schema version 32, with four themes and four apps seeded.
		assertEquals(32, bd.getVersion());
		assertEquals(4, DatabaseUtils.queryNumEntries(bd, "Temas"));
		assertEquals(4, DatabaseUtils.queryNumEntries(bd, "Apps"));
	}

	@Test
	public void elMenuAbreCadaDestinoYElClickEnElBannerQuitaElBoton() {
		PrincipalActivity menu = Robolectric.buildActivity(PrincipalActivity.class).setup().get();

		// The first child of the banner frame must be an ad view.
		assertTrue(((ViewGroup) menu.findViewById(R.id.frameBanner)).getChildAt(0) instanceof AdView);
		assertEquals(EligeTipoTestActivity.class.getName(), destino(menu, R.id.buttonTests));
		assertEquals(OtrasAppsActivity.class.getName(), destino(menu, R.id.buttonOtrasApps));
		assertEquals(ConfiguracionActivity.class.getName(), destino(menu, R.id.buttonConfiguracion));
		assertEquals(View.VISIBLE, menu.findViewById(R.id.buttonQuitarPublicidad).getVisibility());
		assertEquals(VersionSinPublicidadBannerActivity.class.getName(), destino(menu, R.id.buttonQuitarPublicidad));
		// Share opens a chooser rather than a direct intent.
		assertEquals(Intent.ACTION_CHOOSER, tras(menu, R.id.buttonCompartir).getAction());

		// Tras pulsar el banner hoy, el botón de quitar publicidad ya no sale
		menu.findViewById(R.id.frameBanner).performClick();
		// A menu built after the banner click hides the remove-ads button. This shows the click is
		// remembered beyond the activity instance.
		PrincipalActivity otraVez = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
		assertEquals(View.GONE, otraVez.findViewById(R.id.buttonQuitarPublicidad).getVisibility());
	}

	@Test
	public void lasSeisCasillasMuestranLasOtrasAppsYOcultanLasVacias() {
		PrincipalActivity menu = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
		// El reloj de Robolectric empieza el día de la instalación: las casillas salen desde el día siguiente
		ShadowSystemClock.advanceBy(Duration.ofDays(1));
		// Focus is delivered again after the clock moves, so the slots are recomputed for the new
		// day.
		menu.onWindowFocusChanged(true);

		String[] nombres = {"Test de Historia", "Test de Geografía", "Test de Inglés"};
		int[] ids = {R.id.buttonOtraApp1, R.id.buttonOtraApp2, R.id.buttonOtraApp3,
				R.id.buttonOtraApp4, R.id.buttonOtraApp5, R.id.buttonOtraApp6};
		// Three named apps fill slots 1 to 3 in order, and slots 4 to 6 are GONE.
		for (int i = 0; i < 6; i++) {
			Button boton = menu.findViewById(ids[i]);
			assertEquals(i < 3 ? View.VISIBLE : View.GONE, boton.getVisibility());
			if (i < 3)
				assertEquals(nombres[i], boton.getText().toString());
		}
		Intent tienda = tras(menu, R.id.buttonOtraApp1);
		assertEquals(Intent.ACTION_VIEW, tienda.getAction());
		// A slot opens its app's store page with ACTION_VIEW.
		assertEquals("market://details?id=com.app.city.test.testOposHistoria", tienda.getDataString());
	}

	@Test
	public void laListaDeOtrasAppsNoIncluyeEstaApp() {
		OtrasAppsActivity otras = Robolectric.buildActivity(OtrasAppsActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView lista = otras.getListView();

		// Three rows are listed, one fewer than the four seeded apps.
		assertEquals(3, lista.getAdapter().getCount());
		// Row 2 is the English test. Clicking the row itself opens its store page.
		View fila = lista.getAdapter().getView(2, null, lista);
		assertEquals("Test de Inglés", ((android.widget.TextView) fila).getText().toString());
		fila.performClick();
		assertEquals("market://details?id=com.app.city.test.testOposIngles",
				shadowOf(otras).getNextStartedActivity().getDataString());
	}

	@Test
	public void unaAppSinIconoDelanteDeOtraTambienSaleEnLaLista() {
		ContentValues app = new ContentValues();
		// An app with idApp 0 and empty icon fields is inserted. It must be listed first, ahead of
		// the seeded apps, bringing the list to four rows.
		app.put("idApp", 0);
		app.put("nombre", "Test sin icono");
		app.put("url", "market://details?id=sin.icono");
		app.put("nombreIcono", "");
		app.put("rutaIcono", "");
		BaseDatos.getInstancia(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("Apps", null, app);

		OtrasAppsActivity otras = Robolectric.buildActivity(OtrasAppsActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView lista = otras.getListView();
		assertEquals(4, lista.getAdapter().getCount());
		assertEquals("Test sin icono", ((android.widget.TextView) lista.getAdapter().getView(0, null, lista)).getText().toString());
	}

	@Test
	public void unaVersionNuevaRehaceLasPreguntasYGuardaLosResultados() {
		Context contexto = RuntimeEnvironment.getApplication();
		Estadistica estadistica = new Estadistica();
		estadistica.setSeccion(1);
		estadistica.setIdTest(1);
		estadistica.setPreguntasFalladas("3");
		new EstadisticasTestDAO(contexto).guardarEstadistica(estadistica);
		// A statistic is saved and every question is deleted before the upgrade. The upgrade must
		// then both refill the questions and keep the statistic.
		BaseDatos.getInstancia(contexto).getWritableDatabase().delete("Preguntas", null, null);

		// Initialising with version 33 moves the database past 32. It must end at version 33 with
		// 33 questions and the failed list "3" intact.
		BaseDatos.inicializar(contexto, 33);
		SQLiteDatabase bd = BaseDatos.getInstancia(contexto).getReadableDatabase();
		assertEquals(33, bd.getVersion());
		assertEquals(33, DatabaseUtils.queryNumEntries(bd, "Preguntas"));
		assertEquals("3", new EstadisticasTestDAO(contexto).getEstadistica(1, 1).getPreguntasFalladas());
	}
}
