/*
 * On readiness, starts loading an interstitial for the configured unit id with a request built
 * from an unconfigured builder, handing the result to InterstitialLoadCallback, which stores it
 * for later display.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import app.init.ReadyCallback;
import admodel.AdRequest;
import ads.AdLoader;

public final class InterstitialLoader implements ReadyCallback {
	public final Context context;

	public InterstitialLoader(Context context) {
		this.context = context;
	}

	@Override
	public final void onReady() {


		Log.d("MYTAG (AdHelper)", "Loading inter...");
		String interstitialId = AdConfig.interstitialId;
		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest request = new AdRequest(builder);
		InterstitialLoadCallback callback = new InterstitialLoadCallback();

		AdLoader.load(context, interstitialId, request, callback);
	}
}
