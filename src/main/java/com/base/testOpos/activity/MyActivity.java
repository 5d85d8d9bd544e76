/*
 * Gives each screen a reusable loading dialog and a helper that opens another screen with extras.
 * The logic sits in static methods so that MyListActivity, which cannot extend this class, can
 * reuse it by passing in its own dialog field. Each caller stores the returned dialog so the same
 * instance is reused. The dialog is shown before startActivity and hidden in onPause, which runs
 * when the new screen covers this one.
 */
package com.base.testOpos.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.base.testOpos.util.ParametrosApp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of every screen. The app class overrides onCreate(Bundle) and calls
 * onCreate(Bundle, ParametrosApp), which calls the platform's onCreate.
 */
public class MyActivity extends Activity {

	protected ParametrosApp parametrosApp;
	/**
	 * Null until the first load, then kept and reused.
	 */
	private ProgressDialog dialogoCargando;

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		super.onCreate(savedInstanceState);
		this.parametrosApp = parametrosApp;
	}

	public void cargarActivity(Activity activity, Class<?> claseDestino, String mensaje) {
		cargarActivity(activity, claseDestino, new HashMap<String, Serializable>(), mensaje);
	}

	/**
	 * Shows the message while the screen opens; every entry of the map goes as an extra.
	 */
	public void cargarActivity(Activity activity, Class<?> claseDestino, Map<String, Serializable> extras, String mensaje) {
		dialogoCargando = abrirActivity(activity, dialogoCargando, claseDestino, extras, mensaje);
	}

	public void lanzarCargando() {
		dialogoCargando = mostrarCargando(this, dialogoCargando, null);
	}

	public void pararCargando() {
		ocultarCargando(dialogoCargando);
	}

	@Override
	protected void onPause() {
		super.onPause();
		pararCargando();
	}

	public int getAnchoPantalla() {
		return getMetricas(this).widthPixels;
	}

	public int getAltoPantalla() {
		return getMetricas(this).heightPixels;
	}

	static ProgressDialog abrirActivity(Activity activity, ProgressDialog dialogo, Class<?> claseDestino,
			Map<String, Serializable> extras, String mensaje) {
		dialogo = mostrarCargando(activity, dialogo, mensaje);
		Intent intent = new Intent(activity, claseDestino);
		// Every value goes through the Serializable overload of putExtra, so numbers, texts and
		// persistence objects all travel the same way.
		for (Map.Entry<String, Serializable> extra : extras.entrySet())
			intent.putExtra(extra.getKey(), extra.getValue());
		activity.startActivity(intent);
		return dialogo;
	}

	static ProgressDialog mostrarCargando(Activity activity, ProgressDialog dialogo, String mensaje) {
		// Reusing the dialog keeps a second one from stacking on screen when a load starts twice.
		if (dialogo == null)
			dialogo = new ProgressDialog(activity);
		dialogo.setMessage(mensaje);
		// Not cancelable, so Back cannot close it while the next screen is loading.
		dialogo.setCancelable(false);
		// On a finishing activity the dialog is only built and returned, not shown.
		if (!activity.isFinishing())
			dialogo.show();
		return dialogo;
	}

	static void ocultarCargando(ProgressDialog dialogo) {
		// Does nothing when no dialog exists yet or it is already hidden, which the call on every
		// pause relies on.
		if (dialogo != null && dialogo.isShowing())
			dialogo.dismiss();
	}

	static DisplayMetrics getMetricas(Activity activity) {
		DisplayMetrics metricas = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metricas);
		return metricas;
	}
}
