/*
 * Routes a click to one of three actions chosen by the code given at construction: 0 opens the
 * memory cleaner from the main screen with a "booster" type extra, 1 dismisses a dialog, and any
 * other value finishes a test screen. The target is cast to the type its action expects, so a
 * mismatched pair throws ClassCastException.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import spyware.detector.remove.anithacker.MainActivity;
import spyware.detector.remove.anithacker.memorycleaner.MemoryCleanerActivity;
import spyware.detector.remove.anithacker.tests.TestActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch(action){
            case 0: {
                final MainActivity activity = (MainActivity) target;
                final Intent intent = new Intent(activity, MemoryCleanerActivity.class);
                intent.putExtra("type", "booster");
                activity.startActivity(intent);
                break;
            }
            case 1:
                ((Dialog) target).dismiss();
                break;
            default:
                ((TestActivity) target).finish();
                break;
        }
    }
}
