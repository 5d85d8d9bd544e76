/*
 * A ListActivity cannot extend MyActivity, so this class keeps its own parametrosApp and loading
 * dialog and hands the work to MyActivity's static helpers. parametrosApp is set through
 * onCreate(Bundle, ParametrosApp), and the dialog is hidden on every pause.
 */
package com.base.testOpos.activity;

import android.app.Activity;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.base.testOpos.util.ParametrosApp;

import java.io.Serializable;
import java.util.Map;

/**
 * Base of the list screens, with the same helpers as MyActivity.
 */
public class MyListActivity extends ListActivity {

	protected ParametrosApp parametrosApp;
	private ProgressDialog dialogoCargando;

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		super.onCreate(savedInstanceState);
		this.parametrosApp = parametrosApp;
	}

	public void cargarActivity(Activity activity, Class<?> claseDestino, Map<String, Serializable> extras, String mensaje) {
		// The returned dialog is stored so the next load reuses it.
		dialogoCargando = MyActivity.abrirActivity(activity, dialogoCargando, claseDestino, extras, mensaje);
	}

	public void lanzarCargando() {
		dialogoCargando = MyActivity.mostrarCargando(this, dialogoCargando, null);
	}

	public void pararCargando() {
		MyActivity.ocultarCargando(dialogoCargando);
	}

	@Override
	protected void onPause() {
		super.onPause();
		pararCargando();
	}

	public int getAnchoPantalla() {
		return MyActivity.getMetricas(this).widthPixels;
	}
}
