/*
 * Stops the shimmer on the e-mail check screen when kind is 1, and does nothing for any other
 * kind. For kind 1 the owner must be an EmailChecker2Activity.
 */
package scan.ui;

import spyware.detector.remove.anithacker.emailchecker.EmailChecker2Activity;

/**
 * Kind 1: the e-mail check's progress has ended, so the shimmer stops.
 */
public final class HideShimmerTask implements Runnable {
    public final int kind;
    public final Object owner;

    public HideShimmerTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                EmailChecker2Activity activity = (EmailChecker2Activity) this.owner;
                activity.shimmerContainer.hideShimmer();
                return;
        }
    }
}
