package com.base.testOpos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.base.testOpos.R;
import com.base.testOpos.bd.BaseDatos;
import com.base.testOpos.util.ParametrosApp;

/**
 * Launch screen: while it shows, the question database is made ready and the app's data work
 * runs; then the destination screen opens.
 */
public class MyCargandoActivity extends MyActivity {

	public void onCreate(Bundle savedInstanceState, final ProcesarDatosBDInterface procesarDatosBD,
			ParametrosApp parametrosApp, final Class<?> claseDestino) {
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_cargando);

		// Posted so the screen shows before the work starts
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				BaseDatos.getInstancia(MyCargandoActivity.this).getWritableDatabase();
				procesarDatosBD.obtenerDatos();
				procesarDatosBD.procesarDatos();
				startActivity(new Intent(MyCargandoActivity.this, claseDestino));
				finish();
			}
		});
	}
}
