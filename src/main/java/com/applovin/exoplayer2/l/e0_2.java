package com.applovin.exoplayer2.l;

import android.view.animation.Animation;

import java.util.ArrayList;

import app.AppEntry;
import app.AppInfo;
import app.AppUtils;
import app.applock.RefreshAppListRunnable;
import spyware.detector.remove.anithacker.applocker.LockAppsActivity;

/**
 * R8 lambda holder. Kind 1: LockAppsActivity's loader thread; fills the activity's apps with the
 * launchable apps and their icons, then shows them on the main thread.
 */
public final class e0_2 implements Runnable {
    public final Object owner;
    public final Object arg;
    public final int kind;

    public e0_2(Object owner, Object arg, int kind) {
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
                    activity.apps.add(new AppEntry(info, info.loadIcon(activity)));
                }
                activity.runOnUiThread(new RefreshAppListRunnable(activity, (Animation) this.arg));
                return;
            }
            default:
                return;
        }
    }
}
