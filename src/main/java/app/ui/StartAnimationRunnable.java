/*
 * Holds a layout and an animation so the animation can be started later, for example when posted
 * to a handler or a view's message queue.
 */
package app.ui;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

public final class StartAnimationRunnable implements Runnable {
    public final RelativeLayout view;
    public final Animation animation;

    public StartAnimationRunnable(RelativeLayout view, Animation animation) {
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void run() {
        view.startAnimation(animation);
    }
}
