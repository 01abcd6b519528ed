package androidx.appcompat.widget;

import spyware.detector.remove.anithacker.emailchecker.EmailChecker2Activity;

/**
 * R8 lambda holder. Kind 3: the e-mail check's breach lookup failed after the paste half was in,
 * so the progress plays.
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
            case 3:
                EmailChecker2Activity activity = (EmailChecker2Activity) this.owner;
                int index = EmailChecker2Activity.DEFAULT_INDEX;
                activity.animateProgress(0, 100);
                return;
        }
    }
}
