/*
 * UI-thread step for one scanned app. It animates progress from the activity's last value to the
 * new target over 200 ms, updates the status text with index, total, app name and package, and
 * records the target as the activity's current progress.
 */
package taltedor;

import android.animation.ValueAnimator;

import app.AppInfo;

import spyware.detector.remove.anithacker.permissionscanner.PermissionScannerActivity;
import spyware.detector.remove.antihacker.R;

public final class ScanResultUpdate implements Runnable {
    public final PermissionScannerActivity activity;
    public final int targetProgress;
    public final int currentIndex;
    public final int totalCount;
    public final AppInfo appInfo;

    public ScanResultUpdate(PermissionScannerActivity permissionScannerActivity, int targetProgress, int currentIndex, int totalCount, AppInfo appInfo) {
        this.activity = permissionScannerActivity;
        this.targetProgress = targetProgress;
        this.currentIndex = currentIndex;
        this.totalCount = totalCount;
        this.appInfo = appInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // ofInt yields Integer values, which ScanProgressUpdater casts to.
        ValueAnimator ofInt = ValueAnimator.ofInt(activity.progress, targetProgress);
        ofInt.setDuration(200L);
        ofInt.addUpdateListener(new ScanProgressUpdater(activity));
        ofInt.start();
        activity.appInfoText.setText(activity.getString(R.string.appscanner_status, Integer.valueOf(currentIndex), Integer.valueOf(totalCount), appInfo.name, appInfo.packageName));
        // Stored after the animator has read the old value, so the next update starts from this
        // target; for example 40 then 60 animates from 40 to 60.
        activity.progress = targetProgress;
    }
}
