package app.ads;

import admodel.AdListener;
import app.screens.AdBaseActivity;

/**
 * When a shown interstitial is dismissed, frees it and preloads the next one.
 */
public class InterstitialShowCallback extends AdListener {
    public final AdBaseActivity activity;

    public InterstitialShowCallback(AdBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        InterstitialManager.isShowing = false;
        InterstitialManager.interstitialAd = null;
        InterstitialManager.preload(activity);
    }
}
