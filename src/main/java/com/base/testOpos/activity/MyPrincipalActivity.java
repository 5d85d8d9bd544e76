/*
 * Sets up the home screen: it stores the destination activity classes passed to its onCreate
 * overload, initialises Mobile Ads, styles and places the tests button and the lower button rows
 * from ParametrosApp flags, and hides the app name in landscape. Once the window has focus it
 * fills up to six buttonOtraAppN buttons from AppDAO and hides the unused ones. onStart either
 * loads the banner through FrameExt or calls pararCargando, and the click handlers open the stored
 * classes via cargarActivity. onStart reads parametrosApp and frameExt, which only this onCreate
 * overload sets, so that overload must run first.
 */
package com.base.testOpos.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.AppDAO;
import com.base.testOpos.persistence.App;
import com.base.testOpos.util.DesignerButtonApp;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

public class MyPrincipalActivity extends MyActivity {

	private Class<?> claseDestinoEligeTipoTestTestActivity;
	private Class<?> claseDestinoOtrasAppsActivity;
	private Class<?> claseDestinoConfiguracionActivity;
	private Class<?> claseDestinoVersionSinPublicidadActivity;
	private Button buttonTests, buttonQuitarPublicidad;
	private DesignerButtonApp designerButtonApp;
	private ScrollView scrollview;
	private TextView textoNombreField;
	private FrameExt frameExt;
	/**
	 * Set in onCreate and read later by onStart and onClickShare.
	 */
	private ParametrosApp parametrosApp;

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState,
			ParametrosApp parametrosApp, 
			Class<?> claseDestinoEligeTipoTestTestActivity,
			Class<?> claseDestinoOtrasAppsActivity,
			Class<?> claseDestinoConfiguracionActivity,
			Class<?> claseDestinoVersionSinPublicidadActivity) {
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_principal);
		
		frameExt = new FrameExt(this);

		this.claseDestinoEligeTipoTestTestActivity = claseDestinoEligeTipoTestTestActivity;
		this.claseDestinoOtrasAppsActivity = claseDestinoOtrasAppsActivity;
		this.claseDestinoConfiguracionActivity = claseDestinoConfiguracionActivity;
		this.claseDestinoVersionSinPublicidadActivity = claseDestinoVersionSinPublicidadActivity;

		// Inicializamos GoogleAds
		if (!parametrosApp.getApplicationCode().equals(""))
			MobileAds.initialize(getApplicationContext(), parametrosApp.getApplicationCode());
		else
			System.out.println("Falta por rellenar");

		designerButtonApp = new DesignerButtonApp(this);

		this.parametrosApp = parametrosApp;

		textoNombreField = (TextView) findViewById(R.id.textoNombreField);
		textoNombreField.setText("- " + parametrosApp.getNombreApp() + " -");

		buttonTests = (Button) findViewById(R.id.buttonTests);
		buttonQuitarPublicidad = (Button) findViewById(R.id.buttonQuitarPublicidad);

		if (parametrosApp.isBotonPrincipalConTransparencia())
			buttonTests.getBackground().setAlpha(200);

		if (parametrosApp.isBotonPrincipalBackgroundSecundario())
			buttonTests.setBackgroundResource(R.drawable.botton_secundario);
		else
			buttonTests.setBackgroundResource(R.drawable.botton_principal);

		// Make OtrasApps Button
		Button buttonOtrasApps = (Button) findViewById(R.id.buttonOtrasApps);
		buttonOtrasApps.setVisibility(Button.VISIBLE);

		// Applies the orientation rule for the name at start; onConfigurationChanged reapplies it
		// on later changes.
		detectarOrientacion(getResources().getConfiguration());

		scrollview = ((ScrollView) findViewById(R.id.ScrlView));
		// Posting defers the scroll until after onCreate returns and the views are attached, so
		// the screen opens scrolled to the top.
		scrollview.post(new Runnable() {
			@Override
			public void run() {
				scrollview.fullScroll(View.FOCUS_UP);
			}
		});

		// Posiciontar botoneraInferior
		if (!parametrosApp.isBotoneraInferiorAlCentro()) {
			LinearLayout botoneraInferior01 = (LinearLayout) findViewById(R.id.botoneraInferior01);
			LinearLayout.LayoutParams paramsBotonera01 = (LinearLayout.LayoutParams) botoneraInferior01
					.getLayoutParams();
			paramsBotonera01.gravity = Gravity.RIGHT;
			botoneraInferior01.setLayoutParams(paramsBotonera01);

			LinearLayout botoneraInferior02 = (LinearLayout) findViewById(R.id.botoneraInferior02);
			// The second row may be absent from the inflated layout, so it is moved only when
			// found.
			if (botoneraInferior02 != null) {
				LinearLayout.LayoutParams paramsBotonera02 = (LinearLayout.LayoutParams) botoneraInferior02
						.getLayoutParams();
				paramsBotonera02.gravity = Gravity.RIGHT;
				botoneraInferior02.setLayoutParams(paramsBotonera02);
			}
		}

		// Posiciontar buttonLanzarTest
		LinearLayout.LayoutParams paramsBotonTests = (LinearLayout.LayoutParams) buttonTests
				.getLayoutParams();
		// The tests button takes half the screen width, for example 540 px on a 1080 px wide
		// screen.
		paramsBotonTests.width = getAnchoPantalla() / 2;
		buttonTests.setLayoutParams(paramsBotonTests);

		if (!parametrosApp.isBotonTestAlCentro()) {
			LinearLayout.LayoutParams paramsBotonTestsDerecha = (LinearLayout.LayoutParams) buttonTests
					.getLayoutParams();
			paramsBotonTestsDerecha.gravity = Gravity.RIGHT;
			buttonTests.setLayoutParams(paramsBotonTestsDerecha);
		}

		Utilidades.setIconoPlay(this, buttonTests, getAnchoPantalla(),
				getAltoPantalla());
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		Button buttonConfiguracion = (Button) findViewById(R.id.buttonConfiguracion);

		// Runs on every focus gain or loss and rebuilds the app buttons each time; when
		// Utilidades.isHoySeHaInstaladoLaAplicacion returns true the buttons keep the state the
		// layout gives them.
		if (!Utilidades.isHoySeHaInstaladoLaAplicacion(this)) {
			AppDAO appDAO = new AppDAO(this);

			// Get list of App
			List<App> apps = appDAO.getListApp("market://details?id="
					+ getPackageName());

			designerButtonApp = new DesignerButtonApp(this);

			Button buttonCurrentApp;
			// Widths are read here rather than in onCreate because views report 0 until laid out;
			// the configuration button's width is the size passed to each app button.
			int alturaInicial = buttonConfiguracion.getWidth();
			// Slots buttonOtraApp1 to buttonOtraApp6 are filled in app order; with 4 apps, buttons
			// 1 to 4 are designed and buttons 5 and 6 are hidden with GONE.
			for (int i = 0; i < 6; i++) {
				buttonCurrentApp = (Button) findViewById(getIdentificadorView(
						"buttonOtraApp", "id", i + 1));
				if (apps.size() > i)
					designerButtonApp.getDesignerButtonPrincipal(
							buttonCurrentApp, apps.get(i), alturaInicial);
				else
					((Button) findViewById(getIdentificadorView(
							"buttonOtraApp", "id", i + 1)))
							.setVisibility(Button.GONE);
			}
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();

		if (parametrosApp.isCargarBannerPrincipal())
			frameExt.cargarFrame();
		else
			pararCargando();
	
		if (frameExt.mostrarTextoTrucoBannerPublicitario())
			buttonQuitarPublicidad.setVisibility(Button.VISIBLE);
		else
			buttonQuitarPublicidad.setVisibility(Button.GONE);
		
	}
	
	/**
	 * Each click handler opens its destination class through cargarActivity with the same loading
	 * text.
	 */
	public void onClickEligeTipoTest(View v) {
		cargarActivity(this, claseDestinoEligeTipoTestTestActivity, getString(R.string.cargando));
	}

	public void onClickOtrasApps(View v) {
		cargarActivity(this, claseDestinoOtrasAppsActivity, getString(R.string.cargando));
	}

	public void onClickQuitarPublicidad(View v) {
		cargarActivity(this, claseDestinoVersionSinPublicidadActivity, getString(R.string.cargando));
	}

	public void onClickShare(View v) {
		// Shares this app's Play Store link as plain text with the app name as subject, and the
		// user picks the target app from a chooser.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		String shareBodyText = "https://play.google.com/store/apps/details?id="
				+ getPackageName();

		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, parametrosApp.getNombreApp());
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);

		startActivity(Intent.createChooser(sharingIntent,
				getString(R.string.SeleccionaApp)));
	}
	
	public void onClickConfiguracion(View v) {
		cargarActivity(this, claseDestinoConfiguracionActivity, getString(R.string.cargando));
	}
	
	public void onClickBannerPubli(View v) {
		frameExt.setclickEnBanner();
	}

	@SuppressWarnings("unused")
	private int getIdentificadorView(String text, String tipoID,
			int numberIterator) {
		// Builds a resource name from prefix and number, so "buttonOtraApp" and 3 give
		// buttonOtraApp3, looked up in this package; a missing name yields 0.
		return getResources().getIdentifier(text + numberIterator, tipoID,
				getPackageName());
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		detectarOrientacion(newConfig);
	}

	public void detectarOrientacion(Configuration newConfig) {
		// Detect Orientation
		// Checks the orientation of the screen
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			textoNombreField.setVisibility(View.GONE);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			textoNombreField.setVisibility(View.VISIBLE);
		}
	}

}
