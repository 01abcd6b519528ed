/*
 * Loads the installed apps and their icons off the main thread, then hands them to the app-manager
 * screen on the main thread and swaps the loading spinner for the pager. The worker fills a
 * private list first, so the activity's shared apps list is only touched inside runOnUiThread.
 * Kinds other than 1 do nothing.
 */
package appmanager;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;

import app.AppEntry;
import app.AppInfo;
import app.AppUtils;
import spyware.detector.remove.anithacker.appmanager.AppManagerActivity;
import spyware.detector.remove.anithacker.appmanager.InstalledAppsFragment;

/**
 * Kind 1: AppManagerActivity's loader thread; reads every installed app with its
 * icon, then on the main thread adds them to the activity's apps, stops the spinner, shows the
 * pager and refreshes the tabs and the toolbar.
 */
public final class InstalledAppsLoader implements Runnable {
    /**
     * Cast by kind: for kind 1 the owner is the AppManagerActivity and arg is the spinner's
     * Animation; a mismatched type throws ClassCastException in run.
     */
    public final Object owner;
    public final Object arg;
    public final int kind;

    public InstalledAppsLoader(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                AppManagerActivity activity = (AppManagerActivity) this.owner;
                Animation animation = (Animation) this.arg;
                // Built locally because activity.apps is read by the fragments on the main thread.
                ArrayList<AppEntry> loaded = new ArrayList<>();
                for (AppInfo info : AppUtils.getInstalledApps(activity)) {
                    loaded.add(new AppEntry(info, info.loadIcon(activity)));
                }
                activity.runOnUiThread(() -> {
                    activity.apps.addAll(loaded);
                    // cancel stops the spinner, reset returns it to its start state, and
                    // clearAnimation detaches it from the image before the container is hidden.
                    animation.cancel();
                    animation.reset();
                    activity.loadingImage.clearAnimation();
                    activity.loadingContainer.setVisibility(View.GONE);
                    activity.viewPager.setVisibility(View.VISIBLE);
                    for (InstalledAppsFragment fragment : activity.fragmentsByType.values()) {
                        // Only fragments that are currently added are refreshed.
                        if (fragment.isAdded()) {
                            fragment.updateList();
                        }
                    }
                    activity.updateToolbar();
                });
                return;
            }
            default:
                return;
        }
    }
}
