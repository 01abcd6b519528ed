/*
 * Runnable that advances the full test screen for one scanned app: it animates the activity's
 * progress to this task's value and shows the app's package name.
 */
package app.fulltest;

import app.AppInfo;

import spyware.detector.remove.anithacker.fulltest.FullTestActivity;
import spyware.detector.remove.antihacker.R;

public final class FullTestAppScanTask implements Runnable {
    public final FullTestActivity activity;
    public final int progress;
    public final AppInfo app;

    @Override
    public final void run() {
        // The animation starts from the activity's stored progress, so it must be read before the
        // final assignment replaces it.
        activity.animateProgress(activity.progress, progress, 200);
        activity.appNameText.setText(activity.getString(R.string.fulltest_scanning_app, app.packageName));
        activity.progress = progress;
    }

    public FullTestAppScanTask(FullTestActivity activity, int progress, AppInfo app) {
        this.activity = activity;
        this.progress = progress;
        this.app = app;
    }
}
