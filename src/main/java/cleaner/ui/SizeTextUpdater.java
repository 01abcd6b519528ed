/*
 * On each frame of the count-up animator, writes its current value followed by MB into the
 * progress text, so the label climbs from 0 to the scanned total.
 */
package cleaner.ui;

import android.animation.ValueAnimator;

import spyware.detector.remove.anithacker.filecleaner.FileCleaner1Activity;

// Gestisce l'aggiornamento del testo dall'animazione
public final class SizeTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FileCleaner1Activity activity;

    public SizeTextUpdater(FileCleaner1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        activity.progressText.setText(animation.getAnimatedValue().toString() + "MB");
    }
}
