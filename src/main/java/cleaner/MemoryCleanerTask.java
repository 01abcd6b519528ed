package cleaner;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.cleaner.AnimationRunnable;
import spyware.detector.remove.anithacker.memorycleaner.MemoryCleanerActivity;

/**
 * Runs off the main thread: asks the system to kill the background processes of the installed
 * apps, then posts the progress animation to the screen's handler.
 */
public final class MemoryCleanerTask implements Runnable {
    public final MemoryCleanerActivity activity;

    public MemoryCleanerTask(MemoryCleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        for (ApplicationInfo app : activity.getPackageManager().getInstalledApplications(0)) {
            manager.killBackgroundProcesses(app.packageName);
        }
        activity.handler.post(new AnimationRunnable(activity, 2));
    }
}
