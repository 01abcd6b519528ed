/*
 * Tracks an app-open ad's display through the manager's static isShowingAd flag and starts loading
 * the next ad once the current one is dismissed.
 */
package app.ads;

import com.utilityapps.adshelperlib.AppOpenAdManager;

import admodel.AdListener;

public final class AppOpenAdCallback extends AdListener {
    public final AppOpenAdManager manager;

    public AppOpenAdCallback(AppOpenAdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onAdDismissed() {
        // Drops the spent ad before loadAd so the manager holds no used ad while the next one
        // loads.
        this.manager.appOpenAd = null;
        AppOpenAdManager.isShowingAd = false;
        this.manager.loadAd();
    }

    @Override
    public final void onAdShown() {
        AppOpenAdManager.isShowingAd = true;
    }
}
