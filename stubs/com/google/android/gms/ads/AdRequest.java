/*
 * Stand-in for the ad service (Google Mobile Ads), which is not served here. It shows no ads and
 * makes no network call; it only answers the calls the app makes, the way the service would.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
