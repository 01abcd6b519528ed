/*
 * With kind 1, and run on a background thread, builds an entry for each launchable app together
 * with its loaded icon and appends it to the LockAppsActivity's apps list. It then hands the
 * refresh, with the Animation passed as arg, to the main thread. Other kinds do nothing.
 */
package app.applock;

import android.view.animation.Animation;

import java.util.ArrayList;

import app.AppEntry;
import app.AppInfo;
import app.AppUtils;
import spyware.detector.remove.anithacker.applocker.LockAppsActivity;

/**
 * Kind 1: LockAppsActivity's loader thread; fills the activity's apps with the
 * launchable apps and their icons, then shows them on the main thread.
 */
public final class LaunchableAppsLoader implements Runnable {
    public final Object owner;
    public final Object arg;
    public final int kind;

    public LaunchableAppsLoader(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                LockAppsActivity activity = (LockAppsActivity) this.owner;
                ArrayList<AppInfo> launchable = AppUtils.getLaunchableApps(activity, 3);
                for (AppInfo info : launchable) {
                    // Every icon is loaded here before the refresh, so the list appears complete
                    // in one step.
                    activity.apps.add(new AppEntry(info, info.loadIcon(activity)));
                }
                // Views may only be touched on the main thread, so the refresh is posted there
                // after all entries are added.
                activity.runOnUiThread(new RefreshAppListRunnable(activity, (Animation) this.arg));
                return;
            }
            default:
                return;
        }
    }
}
