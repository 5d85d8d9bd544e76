package com.base.testOpos.activity;

import android.app.Activity;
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

	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		super.onCreate(savedInstanceState, parametrosApp);

		if (parametrosApp.isCargarPubliInterAlfinal())
			abrirDestino();
		else
			mostrarInterstitial(this, new Runnable() {
				@Override
				public void run() {
					abrirDestino();
				}
			});
	}

	/** Loads the interstitial, shows it, and once it closes runs despues. */
	public static void mostrarInterstitial(Activity activity, final Runnable despues) {
		final InterstitialAd interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(activity.getString(R.string.id_publi_intersticial));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialAd.show();
			}

			@Override
			public void onAdClosed() {
				despues.run();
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
