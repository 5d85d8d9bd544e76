/*
 * Adds one check box per theme at run time. When the user starts, it turns the checked themes into
 * a comma-separated list of theme ids and sends it in the exam's extras. The user's setting picks
 * the answering screen, and parametrosApp picks whether the way in is the video or the
 * interstitial step.
 */
package com.base.testOpos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.base.testOpos.R;
import com.base.testOpos.bd.TemaDAO;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.FrameExt;
import com.base.testOpos.util.ParametrosApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Simulated exam setup: a check box per theme and a start button. The exam opens through the
 * interstitial step, or through the rewarded video when the app asks for it.
 */
public class MyEligeTemaSimularExamenActivity extends MyActivity {

	private Class<?> classAccedeVideo;
	private Class<?> classCargarInterstitial;
	private Class<?> classPregunta;
	private Class<?> classSimularExamenListado;

	private List<Tema> listaTemas;
	/**
	 * Parallel to listaTemas: both are filled in the same loop, so index i of one matches index i
	 * of the other.
	 */
	private List<CheckBox> checkBoxesTemas = new ArrayList<>();

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp, Class<?> classAccedeVideo,
			Class<?> classCargarInterstitial, Class<?> classPregunta, Class<?> classSimularExamenListado) {
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_elige_tema_simular_examen);

		this.classAccedeVideo = classAccedeVideo;
		this.classCargarInterstitial = classCargarInterstitial;
		this.classPregunta = classPregunta;
		this.classSimularExamenListado = classSimularExamenListado;

		LinearLayout layoutTemas = (LinearLayout) findViewById(R.id.layoutTemas);
		listaTemas = new TemaDAO(this, parametrosApp).getListTemas();
		for (Tema tema : listaTemas) {
			CheckBox checkBox = new CheckBox(this);
			checkBox.setText(tema.getTema());
			layoutTemas.addView(checkBox);
			checkBoxesTemas.add(checkBox);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (parametrosApp.isCargarBannerEligeTemaSimularExamen())
			new FrameExt(this).cargarFrame();
	}

	public void onClickEmpezar(View view) {
		String listadoIdentificadoresTemas = "";
		// Example: with themes of ids 4, 7 and 9 and the first and last checked, the list ends as
		// "4,9"; a comma goes only before the second and later ids.
		for (int i = 0; i < listaTemas.size(); i++) {
			if (checkBoxesTemas.get(i).isChecked())
				listadoIdentificadoresTemas += (listadoIdentificadoresTemas.isEmpty() ? "" : ",") + listaTemas.get(i).getIdTema();
		}
		// An exam with no theme chosen is not started.
		if (listadoIdentificadoresTemas.isEmpty()) {
			Toast.makeText(this, R.string.elige_algun_tema, Toast.LENGTH_SHORT).show();
			return;
		}

		Map<String, Serializable> classToSend = new HashMap<>();
		// Both answering screens get section 4 and mode 2; only classDestino differs.
		classToSend.put("seccion", 4);
		classToSend.put("modoTest", 2);
		classToSend.put("listadoIdentificadoresTemas", listadoIdentificadoresTemas);
		classToSend.put("parametrosApp", parametrosApp);
		// The setting is read on each tap, so a change made in settings takes effect without
		// reopening this screen.
		if (new ConfiguracionActivityAcciones(this).getContestarSimularExamenEnModoExamen())
			classToSend.put("classDestino", classSimularExamenListado);
		else
			classToSend.put("classDestino", classPregunta);
		// The video is the ad of this way in: after it the exam opens without the interstitial step
		if (parametrosApp.isCargarVideoRecompensado())
			cargarActivity(this, classAccedeVideo, classToSend, getString(R.string.cargando));
		else
			cargarActivity(this, classCargarInterstitial, classToSend, getString(R.string.CargandoPreguntas));
	}
}
