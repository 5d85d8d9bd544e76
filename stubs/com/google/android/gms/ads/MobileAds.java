/*
 * Stand-in for the ad service (Google Mobile Ads), which is not served here. It shows no ads and
 * makes no network call; it only answers the calls the app makes, the way the service would.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

	public static void initialize(Context context, String applicationCode) {
	}

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		return new RewardedVideoAd();
	}
}
