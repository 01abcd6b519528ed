/*
 * Copies each animation frame onto the checker activity's progress bar, progress line and
 * percentage text; a value of 42 shows as 42%.
 */
package scan.ui;

import android.animation.ValueAnimator;

import spyware.detector.remove.anithacker.emailchecker.EmailChecker2Activity;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final EmailChecker2Activity activity;

    public ProgressAnimatorListener(EmailChecker2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast to int needs an integer-valued animator; a float-valued one would throw
        // ClassCastException.
        activity.progressBar.setProgress((int) animation.getAnimatedValue());
        activity.progressLine.setProgress((int) animation.getAnimatedValue());
        activity.progressText.setText(animation.getAnimatedValue().toString() + "%");
    }
}
