// Stand-in for the adshelperlib app-open ad manager (library not served): loads an app-open ad for
// AdConfig.appOpenId through the ad network stand-in behind ads.AdLoader (no network, never paid
// or personalised) and shows the loaded ad, with app.ads.AppOpenAdCallback, when the app comes
// back to the foreground (its first activity starts after all were stopped).
package com.utilityapps.adshelperlib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import adinternal.LoadCallback;
import admodel.AdRequest;
import ads.AdLoader;
import app.ads.AdConfig;
import app.ads.AppOpenAdCallback;
import app.request.LoadError;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd;

    public AdLoader appOpenAd;
    private final Application application;
    private final Set<Activity> started = Collections.newSetFromMap(new IdentityHashMap<>());
    private boolean inBackground;
    private boolean isLoading;

    public AppOpenAdManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        loadAd();
    }

    public void loadAd() {
        if (isLoading || appOpenAd != null) {
            return;
        }
        isLoading = true;
        AdLoader.load(application, AdConfig.appOpenId, new AdRequest(new AdRequest.Builder()), new LoadCallback() {
            @Override
            public void onLoaded(Object ad) {
                isLoading = false;
                appOpenAd = (AdLoader) ad;
                Log.d("AppOpenAdManager", "App open ad loaded");
            }

            @Override
            public void onLoadFailed(LoadError error) {
                isLoading = false;
                Log.d("AppOpenAdManager", "App open ad failed to load: " + error);
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean cameToForeground = inBackground && started.isEmpty();
        started.add(activity);
        if (!cameToForeground) {
            return;
        }
        inBackground = false;
        if (appOpenAd == null || isShowingAd) {
            loadAd();
            return;
        }
        Log.d("AppOpenAdManager", "Showing app open ad");
        appOpenAd.setCallback(new AppOpenAdCallback(this));
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started.remove(activity);
        if (started.isEmpty() && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
