/*
 * Starts the removal countdown. An integer animator runs from the removed megabyte total down to 0
 * over 1.5 seconds. Its frames drive CleanProgressUpdater, and at its end CleanEndListener queues
 * the follow-up steps.
 */
package cleaner.ui;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import spyware.detector.remove.anithacker.filecleaner.FileCleaner3Activity;

// avvia l'animazione che segue la rimozione dei file
public final class CountdownAnimationStarter implements Runnable {
    public final FileCleaner3Activity activity;
    public final int totalMb;

    public CountdownAnimationStarter(FileCleaner3Activity activity, int totalMb) {
        this.activity = activity;
        this.totalMb = totalMb;
    }

    @Override
    public final void run() {
        // The argument order makes the value fall, for example from 4 to 0.
        ValueAnimator object = ValueAnimator.ofInt(totalMb, 0);
        object.setDuration(1500);
        object.setInterpolator(new AccelerateDecelerateInterpolator());
        object.addUpdateListener(new CleanProgressUpdater(activity));
        object.addListener(new CleanEndListener(activity));
        object.start();
    }
}
