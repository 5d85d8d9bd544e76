package com.base.testOpos.activity;

import android.content.Intent;
import android.os.Bundle;

import com.base.testOpos.R;
import com.base.testOpos.util.ParametrosApp;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Step between choosing a test and answering it: shows the interstitial (unless the app shows it
 * when the test ends, cargarPubliInterAlfinal), then opens classDestino with every extra received.
 */
public class MyCargarInterstitialActivity extends MyActivity {

	private InterstitialAd interstitialAd;

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		super.onCreate(savedInstanceState, parametrosApp);

		if (parametrosApp.isCargarPubliInterAlfinal()) {
			abrirDestino();
			return;
		}
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.id_publi_intersticial));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialAd.show();
			}

			@Override
			public void onAdClosed() {
				abrirDestino();
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	private void abrirDestino() {
		Intent intent = new Intent(this, (Class<?>) getIntent().getSerializableExtra("classDestino"));
		intent.putExtras(getIntent().getExtras());
		startActivity(intent);
		finish();
	}
}
