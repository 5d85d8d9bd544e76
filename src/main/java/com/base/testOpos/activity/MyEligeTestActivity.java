package com.base.testOpos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.TestDAO;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.ParametrosApp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The tests of the received seccion (1, "variados"); a tap opens the EligeModo class with the test.
 */
public class MyEligeTestActivity extends MyListActivity {

	protected Class<?> classEligeModo;
	private Integer seccion;
	private List<Test> tests;

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classEligeModo) {
		mostrarTests(savedInstanceState, parametrosApp, classEligeModo, getString(R.string.test_variados), null);
	}

	/** Shows the tests of the received seccion under the title; with a tema, only that theme's. */
	protected void mostrarTests(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classEligeModo,
			String titulo, Integer tema) {
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_elige_test);
		this.classEligeModo = classEligeModo;

		seccion = (Integer) getIntent().getSerializableExtra("seccion");
		((TextView) findViewById(R.id.textoTitulo)).setText(titulo);

		tests = new TestDAO(this).getListTests(seccion, tema);
		setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
				tests.stream().map(Test::getNombreTest).collect(Collectors.toList())));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		abrirTest(new HashMap<String, Serializable>(), position, classEligeModo, getString(R.string.cargando));
	}

	/** Opens the destination with the extras given plus seccion and the tapped test. */
	protected void abrirTest(Map<String, Serializable> classToSend, int position, Class<?> claseDestino, String mensaje) {
		classToSend.put("seccion", seccion);
		classToSend.put("testSeleccionado", tests.get(position));
		cargarActivity(this, claseDestino, classToSend, mensaje);
	}
}
