package app.ads;

import android.util.Log;

import app.interstitial.InterAd;
import app.interstitial.InterLoadCallback;
import app.request.LoadError;

public final class InterstitialLoadCallback extends InterLoadCallback {
	@Override
	public final void onLoadFailed(LoadError loadAdError) {
		// Both outcomes clear isLoading. A failure also drops any previously stored ad.
		InterstitialManager.isLoading = false;
		InterstitialManager.interstitialAd = null;
		Log.d("MYTAG (AdHelper)", "Inter loading error: " + loadAdError);
	}

	@Override
	public final void onLoaded(Object ad) {
		InterAd interstitialAd = (InterAd) ad;
		InterstitialManager.isLoading = false;
		InterstitialManager.interstitialAd = interstitialAd;
		Log.d("MYTAG (AdHelper)", "Inter loaded!");
	}
}
