/*
 * Starts the scan-result count-up. An integer animator runs from 0 to the scanned megabyte total
 * over 1.5 seconds, easing in and out. Its frames update the size text, and at its end it hands
 * the scan totals to CleanAnimationListener for the next steps.
 */
package cleaner.ui;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import spyware.detector.remove.anithacker.StorageUtils;
import spyware.detector.remove.anithacker.filecleaner.FileCleaner1Activity;

// avvia l'animazione che segue al temine dell'analizzazione dei fil
public final class CountAnimationStarter implements Runnable {
    public final FileCleaner1Activity activity;
    public final int startSize;
    public final StorageUtils.FileSizeSummary cacheTotals;

    public CountAnimationStarter(FileCleaner1Activity activity, int startSize, StorageUtils.FileSizeSummary cacheTotals) {
        this.activity = activity;
        this.startSize = startSize;
        this.cacheTotals = cacheTotals;
    }

    @Override
    public final void run() {
        // With startSize 0 the animator runs from 0 to 0, but it still lasts its full duration and
        // still fires the end listener.
        ValueAnimator object = ValueAnimator.ofInt(0, startSize);
        object.setDuration(1500);
        object.setInterpolator(new AccelerateDecelerateInterpolator());
        object.addUpdateListener(new SizeTextUpdater(activity));
        object.addListener(new CleanAnimationListener(activity, cacheTotals));
        object.start();
    }
}
