/*
 * Shows the answers of an exam passed in the launching intent as a full-screen list, giving the
 * adapter the solution list, the parameters, the screen width and whether the screen is in
 * portrait.
 */
package com.base.testOpos.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.base.testOpos.R;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.util.ParametrosApp;

public class MyRespuestasActivity extends MyListActivity {

	private MyRespuestasListAdapter newAdpt = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_respuestas);

		// The launching intent must carry a serialized Examen under "examen"; without it examen is
		// null and building the adapter fails.
		Examen examen = (Examen) getIntent().getSerializableExtra("examen");

		Display display = getWindowManager().getDefaultDisplay();

		boolean isOrientacionVertical = true;
		// Anything other than portrait, including an undefined orientation, is treated as not
		// vertical.
		if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
			isOrientacionVertical = false;
		}

		newAdpt = new MyRespuestasListAdapter(this,
				android.R.layout.simple_list_item_1,
				examen.getListaSolucionesRespuesta(), 
				parametrosApp, 
				display.getWidth(),
				isOrientacionVertical);
		setListAdapter(newAdpt);
	}

}
