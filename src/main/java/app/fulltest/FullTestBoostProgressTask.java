/*
 * Runnable that, for any kind, asks its FullTestActivity owner to animate the progress from 0 to
 * 100, with 1500 as the third argument. An owner of another type makes the cast throw.
 */
package app.fulltest;

import spyware.detector.remove.anithacker.fulltest.FullTestActivity;

/**
 * Kind 2: the full test's boost step runs its progress from 0 to 100.
 */
public final class FullTestBoostProgressTask implements Runnable {
    public final int kind;
    public final Object owner;

    public FullTestBoostProgressTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                ((FullTestActivity) this.owner).animateProgress(0, 100, 1500);
                return;
        }
    }
}
