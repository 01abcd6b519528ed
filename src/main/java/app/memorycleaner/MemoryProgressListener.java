/*
 * Copies each animator frame onto the MemoryCleanerActivity's progress bar, line bar and
 * percentage text, so all three show one value.
 */
package app.memorycleaner;

import android.animation.ValueAnimator;

import spyware.detector.remove.anithacker.memorycleaner.MemoryCleanerActivity;

/**
 * Shows each animated value (0 to 100) on the round and line bars and as "N%".
 */
public final class MemoryProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final MemoryCleanerActivity activity;

    public MemoryProgressListener(MemoryCleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The Integer cast needs an int animator. A frame value of 57 sets both bars to 57 and the
        // text to "57%".
        final int value = (Integer) animation.getAnimatedValue();
        activity.progressBar.setProgress(value);
        activity.lineProgress.setProgress(value);
        activity.progressText.setText(value + "%");
    }
}
