package cleaner.ui;

import util.AnimationHelper;

// anima l'immagine di caricamento e il contenitore di avanzamento al termine del conteggio
public final class ResultViewsTask implements Runnable {
    public final CleanAnimationListener listener;

    public ResultViewsTask(CleanAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * Runs 300 ms after the count ends, posted by CleanAnimationListener. Both views are reached
     * through the listener's activity.
     */
    @Override
    public final void run() {
        AnimationHelper.animateView(listener.activity.loadingImage);
        AnimationHelper.animateView(listener.activity.progressContainer);
    }
}
