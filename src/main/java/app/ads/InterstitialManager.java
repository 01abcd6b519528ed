package app.ads;

import android.content.Context;

import ads.AdLoader;

/**
 * Holds the app's one interstitial and its loading and showing state.
 */
public final class InterstitialManager {

    public static AdLoader interstitialAd;
    public static boolean isShowing;
    public static boolean isLoading;

    /**
     * Loads the next interstitial when ads are enabled, an id is set, and nothing is loading or
     * loaded. InterstitialLoadCallback stores the result.
     */
    public static void preload(Context context) {
        if (AdConfig.adsEnabled && AdConfig.interstitialId != null && !isLoading && interstitialAd == null) {
            isLoading = true;
            new InterstitialLoader(context).onReady();
        }
    }
}
