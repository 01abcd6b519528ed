/*
 * Once readiness is signalled, creates an app-open ad manager for the application, but only when
 * an app-open unit id has been set in AdConfig.
 */
package app.ads;

import android.app.Application;

import com.utilityapps.adshelperlib.AppOpenAdManager;

import app.init.ReadyCallback;

public final class AppOpenAdStarter implements ReadyCallback {

    public final Application application;

    public AppOpenAdStarter(Application application) {

        this.application = application;
    }

    @Override
    public final void onReady() {

        String appOpenId = AdConfig.appOpenId;
        if (appOpenId != null) {
            new AppOpenAdManager(application);
        }
    }
}
