package cleaner.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

import spyware.detector.remove.anithacker.StorageUtils;
import spyware.detector.remove.anithacker.filecleaner.FileCleaner1Activity;

// al termine dell'animazione di conteggio pianifica le azioni successive
public final class CleanAnimationListener extends AnimatorListenerAdapter {
    public static final int INITIAL_VALUE;
    public final FileCleaner1Activity activity;
    public final StorageUtils.FileSizeSummary cacheTotals;

    public CleanAnimationListener(FileCleaner1Activity activity, StorageUtils.FileSizeSummary cacheTotals) {
        this.activity = activity;
        this.cacheTotals = cacheTotals;
    }

    /**
     * Schedules two steps on the main looper once counting ends: the result views at 300 ms, then
     * JunkScanEndTask with the scan totals at 700 ms. The delays fix this order.
     */
    @Override
    public final void onAnimationEnd(final Animator animation) {
        Handler nextActivity = new Handler(Looper.getMainLooper());
        nextActivity.postDelayed(new ResultViewsTask(this), 300);
        nextActivity.postDelayed(new JunkScanEndTask(this, cacheTotals, 1), 700);
    }

    static {
        INITIAL_VALUE = 0;
    }
}
