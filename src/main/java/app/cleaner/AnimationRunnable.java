/*
 * Runs one of three UI actions, chosen by the kind code given at construction, and casts target to
 * the type that kind needs. Kind 0 fades out a ScanProgressFragment's shimmer container. Kind 1
 * fades a CleanEndListener activity's center image and fades its loading container to transparent
 * over 400 ms. Any other value drives a memory cleaner activity through a 0 to 100 count
 * animation. DeleteDuplicatesTask posts kind 0 once deletion ends.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import cleaner.ui.CleanEndListener;
import app.memorycleaner.MemoryAnimatorListener;
import app.memorycleaner.MemoryProgressListener;
import util.AnimationHelper;

import spyware.detector.remove.anithacker.memorycleaner.MemoryCleanerActivity;

public final class AnimationRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AnimationRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // If target is not the type its kind expects, the cast throws ClassCastException when the
        // runnable runs.
        switch (this.kind) {
            case 0:
                AnimationHelper.fadeOut(((ScanProgressFragment) this.target).shimmerContainer);
                return;
            case 1:
                CleanEndListener cleanEndListener = (CleanEndListener) this.target;
                AnimationHelper.fadeOut(cleanEndListener.activity.centerImage);
                cleanEndListener.activity.loadingContainer.animate().alpha(0.0f).setDuration(400);
                return;
            default:
                MemoryCleanerActivity memoryCleanerActivity = (MemoryCleanerActivity) this.target;
                // Counts from 0 to 100 over 1.5 s, easing in and out; each frame's value goes to
                // MemoryProgressListener and start and end events go to MemoryAnimatorListener.
                ValueAnimator ofInt = ValueAnimator.ofInt(0, 100);
                ofInt.setDuration(1500L);
                ofInt.setInterpolator(new AccelerateDecelerateInterpolator());
                ofInt.addUpdateListener(new MemoryProgressListener(memoryCleanerActivity));
                ofInt.addListener(new MemoryAnimatorListener(memoryCleanerActivity));
                ofInt.start();
                return;
        }
    }
}
