/*
 * UI-thread step that moves the scan fragment's megabyte display forward to a new value, animating
 * from the activity's last recorded count over 2 ms.
 */
package app.cleaner;

import android.animation.ValueAnimator;

import java.util.Objects;

import spyware.detector.remove.anithacker.duplicatesearch.DuplicateSearch1Activity;

public final class ProgressUpdater implements Runnable {
    public final DuplicateSearch1Activity activity;
    public final int progress;

    public ProgressUpdater(DuplicateSearch1Activity duplicateSearch1Activity, int i) {
        this.activity = duplicateSearch1Activity;
        this.progress = i;
    }

    @Override
    public final void run() {
        // Runs only while shouldReset is set and the value grows; equal or smaller values are
        // dropped, so the display never moves back. For example, with scanCount at 40, a progress
        // of 35 does nothing.
        if (activity.shouldReset && progress > activity.scanCount) {
            DuplicateProgressFragment duplicateProgressFragment = activity.contentFragment;
            Objects.requireNonNull(duplicateProgressFragment);
            ValueAnimator ofInt = ValueAnimator.ofInt(activity.scanCount, progress);
            ofInt.setDuration(2L);
            ofInt.addUpdateListener(new MegabyteProgressListener(duplicateProgressFragment));
            ofInt.start();
            // The new count is stored at once, so the next call animates from here.
            activity.scanCount = progress;
        }
    }
}
