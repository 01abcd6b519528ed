/*
 * Runnable that starts the two given animations at the same moment, the first on the caches
 * container and the second on the files container of the selection screen.
 */
package cleaner.ui;

import android.view.animation.Animation;

import spyware.detector.remove.anithacker.filecleaner.FileCleaner2Activity;

// Avvia l'animazione per le views
public final class ViewAnimationStarter implements Runnable {
    public final FileCleaner2Activity activity;
    public final Animation firstAnimation;
    public final Animation secondAnimation;

    public ViewAnimationStarter(FileCleaner2Activity activity, Animation firstAnimation, Animation secondAnimation) {
        this.activity = activity;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
    }

    @Override
    public final void run() {
        activity.cachesContainer.startAnimation(firstAnimation);
        activity.filesContainer.startAnimation(secondAnimation);
    }
}
