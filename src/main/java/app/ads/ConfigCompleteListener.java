package app.ads;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.remoteconfig.RemoteConfigClient;

/**
 * Runs once the remote config was fetched and activated (or failed to): reads ads_enabled into
 * AdConfig.adsEnabled and, when ads are enabled, starts the app-open ad and the first interstitial.
 */
public final class ConfigCompleteListener implements OnCompleteListener {
    public final RemoteConfigClient configManager;
    public final Application application;

    public ConfigCompleteListener(RemoteConfigClient configManager, Application application) {
        this.configManager = configManager;
        this.application = application;
    }

    @Override
    public final void onComplete(Task task) {
        AdConfig.adsEnabled = configManager.getBoolean("ads_enabled");
        Log.d("MYTAG (AdHelper)", "Config activated, ads enabled: " + AdConfig.adsEnabled);
        if (AdConfig.adsEnabled) {
            new AppOpenAdStarter(application).onReady();
            InterstitialManager.preload(application);
        }
    }
}
