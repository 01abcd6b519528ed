// Stand-in for the ad network's interstitial loader (ad network not rebuilt): with no network, it
// hands the callback an ad object for the unit id at once; never paid or personalised.
package adinternal;

import android.app.Activity;
import android.content.Context;

import admodel.AdListener;
import ads.AdLoader;

public final class InterstitialLoader {
    public final Context context;
    public final String adUnitId;

    public InterstitialLoader(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void load(Object requestData, LoadCallback callback) {
        AdLogger.log("Interstitial loaded for " + adUnitId);
        callback.onLoaded(new LocalAd());
    }

    /** An ad with no content: showing it reports shown, then dismissed. */
    static final class LocalAd extends AdLoader {
        private AdListener listener;

        @Override
        public AdListener getAdListener() {
            return listener;
        }

        @Override
        public void setCallback(AdListener listener) {
            this.listener = listener;
        }

        @Override
        public void show(Activity activity) {
            if (listener != null) {
                listener.onAdShown();
                listener.onAdDismissed();
            }
        }
    }
}
