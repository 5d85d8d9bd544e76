package com.base.testOpos.activity;

import android.app.Application;

import com.base.testOpos.bd.BaseDatos;
import com.base.testOpos.util.ParametrosApp;

/**
 * Base of the app's Application class: sets the question database at the app's version before
 * any screen opens.
 */
public class MyApplication extends Application {

	public void onCreate(ParametrosApp parametrosApp) {
		super.onCreate();
		BaseDatos.inicializar(this, parametrosApp.getVersionBD());
	}
}
