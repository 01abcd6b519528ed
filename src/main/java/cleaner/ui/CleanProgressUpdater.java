/*
 * On each frame of the countdown animator, copies its current integer megabyte value into both
 * progress bars and the text label, so all three stay in step.
 */
package cleaner.ui;

import android.animation.ValueAnimator;

import spyware.detector.remove.anithacker.filecleaner.FileCleaner3Activity;

// Gestisce l'aggiornamento dell'animazione
public final class CleanProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FileCleaner3Activity activity;

    public CleanProgressUpdater(FileCleaner3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds because the animator is built with ofInt.
        activity.progressBar.setProgress((int) animation.getAnimatedValue());
        activity.progressLine.setProgress((int) animation.getAnimatedValue());
        activity.progressText.setText(animation.getAnimatedValue().toString() + "MB");
    }
}
