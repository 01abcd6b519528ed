package app.helper;

import android.app.Activity;

import app.ads.InterstitialManager;
import app.ads.InterstitialShowCallback;
import app.screens.AdBaseActivity;

public final class AdHelper {

    /**
     * Shows the loaded interstitial and runs the follow-up when it closes; with none loaded (or
     * showAd false) the follow-up runs at once.
     */
    public static void showInterstitialThen(final Activity activity, boolean showAd, final Runnable then) {
        if (!showAd || InterstitialManager.interstitialAd == null || InterstitialManager.isShowing) {
            then.run();
            return;
        }
        InterstitialManager.isShowing = true;
        InterstitialManager.interstitialAd.setCallback(new InterstitialShowCallback((AdBaseActivity) activity) {
            @Override
            public void onAdDismissed() {
                super.onAdDismissed();
                then.run();
            }
        });
        InterstitialManager.interstitialAd.show(activity);
    }
}
