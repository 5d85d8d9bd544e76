/*
 * Stand-in for the ad service (Google Mobile Ads), which is not served here. It shows no ads and
 * makes no network call; it only answers the calls the app makes, the way the service would.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A full-screen ad: loaded at once; showing it closes it at once. */
public class InterstitialAd {
	private AdListener adListener;
	private boolean cargado;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		cargado = true;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (adListener != null)
				adListener.onAdLoaded();
		});
	}

	public boolean isLoaded() {
		return cargado;
	}

	public void show() {
		cargado = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (adListener != null)
				adListener.onAdClosed();
		});
	}
}
