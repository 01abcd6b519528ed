package androidx.appcompat.widget;

import spyware.detector.remove.anithacker.fulltest.FullTestActivity;
import spyware.detector.remove.antihacker.R;

/**
 * R8 lambda holder. Kind 1: the full test shows its done label.
 */
public final class h1_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public h1_2(Object owner, int kind) {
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
