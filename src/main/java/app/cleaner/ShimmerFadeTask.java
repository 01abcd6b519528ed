/*
 * Runnable that fades out a DuplicateProgressFragment's shimmer container through AnimationHelper
 * when it runs.
 */
package app.cleaner;

import util.AnimationHelper;

public final class ShimmerFadeTask implements Runnable {
    public final DuplicateProgressFragment fragment;

    public ShimmerFadeTask(DuplicateProgressFragment duplicateProgressFragment) {
        this.fragment = duplicateProgressFragment;
    }

    @Override
    public final void run() {
        AnimationHelper.fadeOut(this.fragment.shimmerContainer);
    }
}
