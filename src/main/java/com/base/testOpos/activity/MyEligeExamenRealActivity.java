/*
 * Lists the real exams by name. A tap opens the mode screen for the chosen exam. The ExamenReal
 * list is kept so that a row's position maps back to the object sent as the examenReal extra. The
 * banner is loaded in onStart, so it loads again every time the screen comes back to the front.
 */
package com.base.testOpos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.ExamenRealDAO;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The real exams (seccion 3). A tap opens the EligeModo class, through the rewarded video first
 * when the app asks for it (that screen then opens classDestino).
 */
public class MyEligeExamenRealActivity extends MyListActivity {

	private Class<?> classAccedeVideo;
	private Class<?> classEligeModo;
	/**
	 * In the same order as the adapter rows, so a tapped position indexes it directly.
	 */
	private List<ExamenReal> examenes;

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classAccedeVideo,
						 Class<?> classEligeModo) {
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_elige_examen_real);
		this.classAccedeVideo = classAccedeVideo;
		this.classEligeModo = classEligeModo;

		((TextView) findViewById(R.id.textoTitulo)).setText(R.string.examenes_reales);

		examenes = new ExamenRealDAO(this).getListExamenesReales();
		setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
				examenes.stream().map(ExamenReal::getExamenReal).collect(Collectors.toList())));
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (parametrosApp.isCargarBannerEligeExamenReal())
			new FrameExt(this).cargarFrame();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Map<String, Serializable> classToSend = new HashMap<>();
		// Section 3 selects the real-exam results when the mode screen reads them.
		classToSend.put("seccion", 3);
		classToSend.put("examenReal", examenes.get(position));
		if (parametrosApp.isCargarVideoRecompensado()) {
			// The video screen reads this key to know which screen to open after the reward.
			classToSend.put("classDestino", classEligeModo);
			cargarActivity(this, classAccedeVideo, classToSend, getString(R.string.cargando));
		} else {
			cargarActivity(this, classEligeModo, classToSend, getString(R.string.cargando));
		}
	}
}
