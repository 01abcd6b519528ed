package scan.ui;

import spyware.detector.remove.anithacker.SuccessActivity;
import spyware.detector.remove.anithacker.emailchecker.EmailChecker2Activity;
import spyware.detector.remove.anithacker.fulltest.FullTestActivity;
import spyware.detector.remove.antihacker.R;

/**
 * Kind 3: the e-mail check's breach lookup failed after the paste half was in,
 * so the progress plays. Kind 4: the full test ends on the success screen with its message.
 */
public final class ScanEndTask implements Runnable {
    public final int kind;
    public final Object owner;

    public ScanEndTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                EmailChecker2Activity checker = (EmailChecker2Activity) this.owner;
                checker.animateProgress(0, 100);
                return;
            case 4:
                FullTestActivity activity = (FullTestActivity) this.owner;
                SuccessActivity.start(activity, activity.getString(R.string.fulltest_success));
                activity.finish();
                return;
        }
    }
}
