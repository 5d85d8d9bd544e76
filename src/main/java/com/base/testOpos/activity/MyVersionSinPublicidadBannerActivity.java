package com.base.testOpos.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.base.testOpos.R;
import com.base.testOpos.util.ParametrosApp;

/**
 * The offer of the ad-free version: a text and a button to its store page.
 */
public class MyVersionSinPublicidadBannerActivity extends MyActivity {

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_version_sin_publicidad);

		// playStoreSubido 1: the ad-free version is on the store, as this package plus getSiglasAPPPro()
		if (parametrosApp.getPlayStoreSubido() != 1)
			findViewById(R.id.buttonDescargarVersionSinPublicidad).setVisibility(View.GONE);
	}

	public void onClickDescargarVersionSinPublicidad(View v) {
		startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + getPackageName() + parametrosApp.getSiglasAPPPro())));
	}
}
