package com.base.testOpos.activity;

import android.os.Bundle;
import android.view.View;

import com.base.testOpos.R;
import com.base.testOpos.util.ParametrosApp;

/**
 * The same offer, opened from the test screens: it also lets the user go back to the test.
 */
public class MyVersionSinPublicidadInterActivity extends MyVersionSinPublicidadBannerActivity {

	@Override
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		super.onCreate(savedInstanceState, parametrosApp);
		findViewById(R.id.buttonVolverAlTest).setVisibility(View.VISIBLE);
	}

	public void onClickVolverAlTest(View v) {
		finish();
	}
}
