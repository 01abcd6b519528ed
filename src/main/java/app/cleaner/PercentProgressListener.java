/*
 * Animator listener that writes each animated integer into both progress bars of a
 * ScanProgressFragment and shows it as a percent, so 37 appears as "37%". ProgressStatusUpdater
 * attaches it.
 */
package app.cleaner;

import android.animation.ValueAnimator;

public final class PercentProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScanProgressFragment fragment;

    public PercentProgressListener(ScanProgressFragment scanProgressFragment) {
        this.fragment = scanProgressFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        fragment.progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
        fragment.progressLine.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
        fragment.percentText.setText(valueAnimator.getAnimatedValue().toString() + "%");
    }
}
