/*
 * Copies each frame of a ValueAnimator onto a FullTestActivity's round bar, line bar and
 * percentage text, so all three always show the same value.
 */
package anim;

import android.animation.ValueAnimator;

import spyware.detector.remove.anithacker.fulltest.FullTestActivity;

/**
 * Kind 1: copies the full test's animated value onto both bars and "N%".
 */
public final class ProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object owner;

    public ProgressAnimListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            // Every kind, including 1, reaches this branch.
            default:
                FullTestActivity activity = (FullTestActivity) this.owner;
                // The Integer cast holds only for an int animator; a float animator would throw
                // ClassCastException here. A value of 42 shows as "42%".
                int value = (Integer) animator.getAnimatedValue();
                activity.roundProgress.setProgress(value);
                activity.lineProgress.setProgress(value);
                activity.progressText.setText(value + "%");
                return;
        }
    }
}
