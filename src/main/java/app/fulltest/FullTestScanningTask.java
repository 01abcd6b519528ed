/*
 * Runnable that puts the full test screen into its scanning phase by resetting the percentage
 * label to 0% and showing the scanning status string; the stored progress is left untouched.
 */
package app.fulltest;

import spyware.detector.remove.anithacker.fulltest.FullTestActivity;
import spyware.detector.remove.antihacker.R;

public final class FullTestScanningTask implements Runnable {
    public final FullTestActivity activity;

    public FullTestScanningTask(FullTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.progressText.setText("0%");
        activity.appNameText.setText(R.string.fulltest_scanning);
    }
}
