/*
 * Animator listener that copies each animated integer into both progress bars of a
 * DuplicateProgressFragment and shows it as megabytes. ProgressUpdater attaches it.
 */
package app.cleaner;

import android.animation.ValueAnimator;

public final class MegabyteProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final DuplicateProgressFragment fragment;

    public MegabyteProgressListener(DuplicateProgressFragment duplicateProgressFragment) {
        this.fragment = duplicateProgressFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        fragment.progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
        fragment.progressLine.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
        // A value of 42 is shown as "42MB", with no space.
        fragment.statusText.setText(valueAnimator.getAnimatedValue().toString() + "MB");
    }
}
