/*
 * When the removal countdown animation ends, queues two runnables on the activity's handler, one
 * at 300 ms and one at 700 ms after the end, so they always run in that order.
 */
package cleaner.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.cleaner.AnimationRunnable;
import app.cleaner.SuccessRunnable;
import spyware.detector.remove.anithacker.filecleaner.FileCleaner3Activity;

// al termine dell'animazione di rimozione pianifica le azioni successive
public final class CleanEndListener extends AnimatorListenerAdapter {
    public final FileCleaner3Activity activity;

    public CleanEndListener(FileCleaner3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.handler.postDelayed(new AnimationRunnable(this, 1), 300);
        activity.handler.postDelayed(new SuccessRunnable(this, 1), 700);
    }
}
