/*
 * Runnable that, for any kind, marks the start of the file phase on a FullTestActivity owner. It
 * resets the percentage text to "0%" and shows the file-scan label. Because it changes views, it
 * has to run on the main thread.
 */
package app.fulltest;

import spyware.detector.remove.anithacker.fulltest.FullTestActivity;
import spyware.detector.remove.antihacker.R;

/**
 * Kind 2: the full test's file phase starts ("0%" and the file-scan label).
 */
public final class FullTestFilesStartTask implements Runnable {
    public final int kind;
    public final Object owner;

    public FullTestFilesStartTask(Object owner, int kind) {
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
