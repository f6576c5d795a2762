// Stand-in for Google Mobile Ads' rewarded video ad: no network, no video. An ad is ready once
// loadAd was called; show() uses it up and destroy() drops it.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

	private static final String TAG = "RewardedVideoAd";

	private boolean loaded;

	public void loadAd(String adUnitId, AdRequest request) {
		Log.i(TAG, "loadAd " + adUnitId);
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.i(TAG, "show");
		loaded = false;
	}

	public void pause(Context context) {
	}

	public void resume(Context context) {
	}

	public void destroy(Context context) {
		loaded = false;
	}
}
