/*
 * Runnable that starts the checker activity's progress animation from 0 to 100, the same call
 * ScanTask makes in mode 0.
 */
package scan.ui;

import spyware.detector.remove.anithacker.emailchecker.EmailChecker2Activity;

public final class ProgressTask implements Runnable {
    public final EmailChecker2Activity activity;

    public ProgressTask (EmailChecker2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.animateProgress(0, 100);
    }
}
