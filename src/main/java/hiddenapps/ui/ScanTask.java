/*
 * Collects the installed apps whose package is absent from the launchable-apps list and appends
 * each as an AppEntry with its icon to activity.items. It then posts ScanCompleteTask to the UI
 * thread to show them.
 */
package hiddenapps.ui;

import android.view.animation.Animation;

import app.AppEntry;
import app.AppInfo;
import app.AppUtils;

import java.util.ArrayList;

import spyware.detector.remove.anithacker.hiddenapps.HiddenAppsActivity;

public final class ScanTask implements Runnable {
    public final HiddenAppsActivity activity;
    public final Animation animation;

    public ScanTask(HiddenAppsActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public final void run() {
        // The flag is set before scanning and checked again at the end, and the UI update is
        // posted only if it is still true at that point.
        activity.shouldReset = true;
        ArrayList<AppInfo> installedApps = AppUtils.getInstalledApps(activity);
        ArrayList<AppInfo> withLaunchableActivities = AppUtils.getLaunchableApps(activity, 3);
        ArrayList<String> pkgList = new ArrayList<>();
        // Package names are copied into a list so the filter below can test membership.
        // List.contains is linear, so the filter costs the installed count times the launchable
        // count in comparisons.
        for (AppInfo appInfo : withLaunchableActivities) {
            pkgList.add(appInfo.packageName);
        }

        // Keep only installed apps whose package is not in the launchable list
        ArrayList<AppInfo> filteredApps = new ArrayList<>();
        for (AppInfo app : installedApps) {
            if (!pkgList.contains(app.packageName)) {
                filteredApps.add(app);
            }
        }

        for (AppInfo app : filteredApps) {
            activity.items.add(new AppEntry(app, app.loadIcon(activity)));
        }

        if (activity.shouldReset) {
            // The list and view updates run on the UI thread through ScanCompleteTask.
            activity.runOnUiThread(new ScanCompleteTask(activity, animation));
        }
    }
}
