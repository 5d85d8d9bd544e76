package com.base.testOpos.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import com.base.testOpos.R;
import com.base.testOpos.activity.MyActivity;
import com.base.testOpos.activity.MyListActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The ad banner of a screen, and the remove-ads button's rule: it shows until the user has
 * clicked the banner today.
 */
public class FrameExt {

	private static final String PREFERENCIAS = "publicidad";
	private static final String FECHA_CLICK_BANNER = "fechaClickBanner";

	private final Activity activity;

	public FrameExt(Activity activity) {
		this.activity = activity;
	}

	/** Loads the banner into R.id.frameBanner when the screen has one; stops the loading indicator. */
	public void cargarFrame() {
		FrameLayout frameBanner = (FrameLayout) activity.findViewById(R.id.frameBanner);
		if (frameBanner != null) {
			AdView adView = new AdView(activity);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(activity.getString(R.string.idBanner));
			// onStart calls this again: one banner only
			frameBanner.removeAllViews();
			frameBanner.addView(adView);
			adView.loadAd(new AdRequest.Builder().build());
		}

		if (activity instanceof MyActivity)
			((MyActivity) activity).pararCargando();
		else if (activity instanceof MyListActivity)
			((MyListActivity) activity).pararCargando();
	}

	public boolean mostrarTextoTrucoBannerPublicitario() {
		return !getHoy().equals(getPreferencias().getString(FECHA_CLICK_BANNER, ""));
	}

	public void setclickEnBanner() {
		getPreferencias().edit().putString(FECHA_CLICK_BANNER, getHoy()).apply();
	}

	private static String getHoy() {
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
	}

	private SharedPreferences getPreferencias() {
		return activity.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
	}
}
