/*
 * Receives the outcome of an interstitial load and publishes it through InterstitialManager's
 * static fields, clearing the loading flag in both cases.
 */
package app.ads;

import android.util.Log;

import adinternal.LoadCallback;
import ads.AdLoader;
import app.request.LoadError;

public final class InterstitialLoadCallback extends LoadCallback {
	@Override
	public final void onLoadFailed(LoadError loadAdError) {
		InterstitialManager.isLoading = false;
		// With no ad stored, AdBaseActivity.onResume logs that there is nothing to show.
		InterstitialManager.interstitialAd = null;
		Log.d("MYTAG (AdHelper)", "Inter loading error: " + loadAdError);
	}

	@Override
	public final void onLoaded(Object ad) {
		AdLoader interstitialAd = (AdLoader) ad;
		InterstitialManager.isLoading = false;
		InterstitialManager.interstitialAd = interstitialAd;
		Log.d("MYTAG (AdHelper)", "Inter loaded!");
	}
}
