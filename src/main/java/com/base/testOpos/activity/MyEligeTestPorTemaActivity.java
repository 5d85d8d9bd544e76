package com.base.testOpos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.TestDAO;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.ParametrosApp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The tests of the received temaSeleccionado. A tap opens the EligeModo class; an app without it
 * goes through the interstitial step straight to the question screen, one question at a time.
 */
public class MyEligeTestPorTemaActivity extends MyListActivity {

	private Class<?> classEligeModo;
	private Class<?> classCargarInterstitial;
	private Class<?> classPregunta;
	private Integer seccion;
	private Tema temaSeleccionado;
	private List<Test> tests;

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classEligeModo,
						 Class<?> classCargarInterstitial, Class<?> classPregunta) {
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_elige_test);
		this.classEligeModo = classEligeModo;
		this.classCargarInterstitial = classCargarInterstitial;
		this.classPregunta = classPregunta;

		seccion = (Integer) getIntent().getSerializableExtra("seccion");
		temaSeleccionado = (Tema) getIntent().getSerializableExtra("temaSeleccionado");
		((TextView) findViewById(R.id.textoTitulo)).setText(temaSeleccionado.getTema());

		tests = new TestDAO(this).getListTests(seccion, temaSeleccionado.getIdTema());
		setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
				tests.stream().map(Test::getNombreTest).collect(Collectors.toList())));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Map<String, Serializable> classToSend = new HashMap<>();
		classToSend.put("seccion", seccion);
		classToSend.put("temaSeleccionado", temaSeleccionado);
		classToSend.put("testSeleccionado", tests.get(position));
		if (classEligeModo != null) {
			cargarActivity(this, classEligeModo, classToSend, getString(R.string.cargando));
		} else {
			classToSend.put("modoTest", 1);
			classToSend.put("classDestino", classPregunta);
			classToSend.put("parametrosApp", parametrosApp);
			cargarActivity(this, classCargarInterstitial, classToSend, getString(R.string.CargandoPreguntas));
		}
	}
}
