/*
 * Runnable that opens SuccessActivity with a result message and then finishes the current screen.
 * Kind 0 uses a DuplicateSearch1Activity and the duplicate success text; any other kind uses a
 * CleanEndListener's activity and the file cleaner text. DeleteDuplicatesTask posts kind 0 after
 * deletion.
 */
package app.cleaner;

import cleaner.ui.CleanEndListener;
import spyware.detector.remove.anithacker.SuccessActivity;
import spyware.detector.remove.anithacker.duplicatesearch.DuplicateSearch1Activity;
import spyware.detector.remove.antihacker.R;

public final class SuccessRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SuccessRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DuplicateSearch1Activity duplicateSearch1Activity = (DuplicateSearch1Activity) this.target;
                SuccessActivity.start(duplicateSearch1Activity, duplicateSearch1Activity.getString(R.string.duplicate_success2));
                // Finishing right after starting the next screen removes the search activity from
                // the back stack, so Back does not return to it.
                duplicateSearch1Activity.finish();
                return;
            default:
                CleanEndListener cleanEndListener = (CleanEndListener) this.target;
                SuccessActivity.start(cleanEndListener.activity, cleanEndListener.activity.getString(R.string.filecleaner_success));
                cleanEndListener.activity.finish();
                return;
        }
    }
}
