/*
 * Runnable that, for any kind, sets the FullTestActivity owner's app-name text to the done string.
 * Because it changes a view, it has to run on the main thread.
 */
package app.fulltest;

import spyware.detector.remove.anithacker.fulltest.FullTestActivity;
import spyware.detector.remove.antihacker.R;

/**
 * Kind 1: the full test shows its done label.
 */
public final class FullTestDoneLabelTask implements Runnable {
    public final int kind;
    public final Object owner;

    public FullTestDoneLabelTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                ((FullTestActivity) this.owner).appNameText.setText(R.string.fulltest_done);
                return;
        }
    }
}
