package com.applovin.exoplayer2.a;

import spyware.detector.remove.anithacker.fulltest.FullTestActivity;
import spyware.detector.remove.antihacker.R;

/**
 * R8 lambda holder. Kind 2: the full test's file phase starts ("0%" and the file-scan label).
 */
public final class w0_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public w0_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                FullTestActivity activity = (FullTestActivity) this.owner;
                activity.progressText.setText("0%");
                activity.appNameText.setText(R.string.fulltest_scanning_files);
                return;
        }
    }
}
