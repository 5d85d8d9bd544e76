/*
 * Loads the rewarded video as soon as the screen is created, with this screen as the ad's
 * listener. The user then taps to watch it. Only the reward callback moves on; the loaded and
 * closed callbacks do nothing, so the user stays here.
 */
package com.base.testOpos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.testOpos.R;
import com.base.testOpos.util.ParametrosApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Explains the rewarded video and shows it. The reward opens classDestino with every extra
 * received; closing the video without the reward opens nothing.
 */
public class MyAccedeVideoRecompensado extends MyActivity implements RewardedVideoAdListener {

	private RewardedVideoAd rewardedVideoAd;

	@Override
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_accede_video_recompensado);

		rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
		rewardedVideoAd.setRewardedVideoAdListener(this);
		rewardedVideoAd.loadAd(getString(R.string.idVideoRecompensado), new AdRequest.Builder().build());
	}

	public void onClickVerVideo(View view) {
		// A tap before loading finishes does nothing, and the user has to tap again.
		if (rewardedVideoAd.isLoaded())
			rewardedVideoAd.show();
	}

	@Override
	public void onRewardedVideoAdLoaded() {
	}

	@Override
	public void onRewarded(RewardItem rewardItem) {
		// classDestino is read back as the Class that the opening screen put in its extras map.
		Intent intent = new Intent(this, (Class<?>) getIntent().getSerializableExtra("classDestino"));
		// Copying every extra passes on seccion, the selection and the other keys the destination
		// reads.
		intent.putExtras(getIntent());
		startActivity(intent);
		// Finishing removes this screen, so Back from the destination does not return to the
		// video.
		finish();
	}

	@Override
	public void onRewardedVideoAdClosed() {
	}
}
