/*
 * Shows the tests of one theme, reusing MyEligeTestActivity's list and its opening code. The theme
 * comes from the temaSeleccionado extra; its id filters the list and its name is the title. Every
 * tap sends the theme on, so the next screens still know which theme it is.
 */
package com.base.testOpos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.base.testOpos.R;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.ParametrosApp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The tests of the received temaSeleccionado. A tap opens the EligeModo class; an app without it
 * goes through the interstitial step straight to the question screen, one question at a time.
 */
public class MyEligeTestPorTemaActivity extends MyEligeTestActivity {

	private Class<?> classCargarInterstitial;
	private Class<?> classPregunta;
	private Tema temaSeleccionado;

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classEligeModo,
						 Class<?> classCargarInterstitial, Class<?> classPregunta) {
		this.classCargarInterstitial = classCargarInterstitial;
		this.classPregunta = classPregunta;
		// getIntent already works here, before mostrarTests runs the platform onCreate; the extra
		// is required, since its name and id are read at once.
		temaSeleccionado = (Tema) getIntent().getSerializableExtra("temaSeleccionado");
		mostrarTests(savedInstanceState, parametrosApp, classEligeModo, temaSeleccionado.getTema(), temaSeleccionado.getIdTema());
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Map<String, Serializable> classToSend = new HashMap<>();
		classToSend.put("temaSeleccionado", temaSeleccionado);
		// An app without a mode screen passes null here.
		if (classEligeModo != null) {
			abrirTest(classToSend, position, classEligeModo, getString(R.string.cargando));
		} else {
			// With no mode screen, this adds the keys that screen would have added: mode 1, the
			// question screen as destination, and parametrosApp.
			classToSend.put("modoTest", 1);
			classToSend.put("classDestino", classPregunta);
			classToSend.put("parametrosApp", parametrosApp);
			abrirTest(classToSend, position, classCargarInterstitial, getString(R.string.CargandoPreguntas));
		}
	}
}
