package androidx.appcompat.widget;

import spyware.detector.remove.anithacker.SuccessActivity;
import spyware.detector.remove.anithacker.fulltest.FullTestActivity;
import spyware.detector.remove.antihacker.R;

/**
 * R8 lambda holder. Kind 4: the full test ends on the success screen with its message.
 */
public final class i1_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public i1_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                FullTestActivity activity = (FullTestActivity) this.owner;
                SuccessActivity.start(activity, activity.getString(R.string.fulltest_success));
                activity.finish();
                return;
        }
    }
}
