/*
 * UI-thread step that DeleteDuplicatesTask posts after each file. It animates the reporter's bars
 * from the last percent shown to the new one, then sets the done-of-total status text.
 */
package app.cleaner;

import android.animation.ValueAnimator;

import spyware.detector.remove.anithacker.duplicatesearch.DuplicateSearch1Activity;
import spyware.detector.remove.antihacker.R;

public final class ProgressStatusUpdater implements Runnable {
    public final DuplicateSearch1Activity activity;
    public final int done;
    public final int progress;
    public final int total;

    public ProgressStatusUpdater(DuplicateSearch1Activity duplicateSearch1Activity, int progress, int done, int total) {
        this.activity = duplicateSearch1Activity;
        this.progress = progress;
        this.done = done;
        this.total = total;
    }

    @Override
    public final void run() {
        ScanProgressFragment scanProgressFragment = activity.reporter;
        int shownProgress = scanProgressFragment.progress;
        // Skips the animation when the percent has not moved. With 300 files, for example, files 1
        // and 2 both give 0, and file 3 moves it to 1.
        if (progress != shownProgress) {
            ValueAnimator ofInt = ValueAnimator.ofInt(shownProgress, progress);
            ofInt.setDuration(5L);
            ofInt.addUpdateListener(new PercentProgressListener(scanProgressFragment));
            ofInt.start();
            // The target is recorded at once, so the next update starts from it even if this 5 ms
            // animation is still running.
            scanProgressFragment.progress = progress;
        }
        // The status text is formatted from the duplicate_status string, with done first and total
        // second.
        scanProgressFragment.statusText.setText(activity.getString(R.string.duplicate_status, Integer.valueOf(done), Integer.valueOf(total)));
    }
}
