package tasks;

import android.content.Intent;

import spyware.detector.remove.anithacker.SuccessActivity;
import spyware.detector.remove.anithacker.emailchecker.EmailChecker2Activity;
import spyware.detector.remove.anithacker.emailchecker.EmailChecker3Activity;
import spyware.detector.remove.antihacker.R;

/**
 * Kind 1: the e-mail check is over; the results screen gets the breaches found,
 * or, with none, the success screen says so. Then the check screen finishes.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object owner;

    public DelayedAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                EmailChecker2Activity activity = (EmailChecker2Activity) this.owner;
                if (activity.breaches.isEmpty()) {
                    SuccessActivity.start(activity, activity.getString(R.string.email_checker_no_breaches));
                } else {
                    Intent intent = new Intent(activity, EmailChecker3Activity.class);
                    intent.putExtra("breaches", activity.breaches);
                    activity.startActivity(intent);
                }
                activity.finish();
                return;
        }
    }
}
