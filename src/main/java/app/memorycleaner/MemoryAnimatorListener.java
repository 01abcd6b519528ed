package app.memorycleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import spyware.detector.remove.anithacker.SuccessActivity;
import spyware.detector.remove.anithacker.memorycleaner.MemoryCleanerActivity;
import spyware.detector.remove.antihacker.R;

/**
 * At the end of the progress animation opens the success screen with the booster's or the
 * cooler's message and closes the cleaner screen.
 */
public final class MemoryAnimatorListener extends AnimatorListenerAdapter {
    public final MemoryCleanerActivity activity;

    public MemoryAnimatorListener(MemoryCleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        final boolean cooler = MemoryCleanerActivity.CLEANER_COOLER.equals(activity.cleanerType);
        SuccessActivity.start(activity, activity.getString(cooler ? R.string.memorycleaner_success2 : R.string.memorycleaner_success3));
        activity.finish();
    }
}
