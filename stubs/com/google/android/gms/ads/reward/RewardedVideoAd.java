/*
 * Stand-in for the ad service (Google Mobile Ads), which is not served here. It shows no ads and
 * makes no network call; it only answers the calls the app makes, the way the service would.
 */
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/** A rewarded video: loaded at once; showing it plays it to the end and gives the reward. */
public class RewardedVideoAd {
	private RewardedVideoAdListener listener;
	private boolean cargado;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest adRequest) {
		cargado = true;
		new Handler(Looper.getMainLooper()).post(() -> listener.onRewardedVideoAdLoaded());
	}

	public boolean isLoaded() {
		return cargado;
	}

	public void show() {
		cargado = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			listener.onRewarded(new RewardItem() {
				public String getType() {
					return "video";
				}

				public int getAmount() {
					return 1;
				}
			});
			listener.onRewardedVideoAdClosed();
		});
	}
}
