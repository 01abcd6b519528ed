/*
 * On any click, starts MemoryCleanerActivity from a SuccessActivity owner and passes the mode in
 * the "type" extra. An owner of another type makes the cast throw.
 */
package actions;

import android.content.Intent;
import android.view.View;

import spyware.detector.remove.anithacker.SuccessActivity;
import spyware.detector.remove.anithacker.memorycleaner.MemoryCleanerActivity;

/** Kind 1: the success screen's boost shortcut opens the cleaner in its "booster" mode. */
public final class ModeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ModeClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SuccessActivity activity = (SuccessActivity) owner;
        Intent intent = new Intent(activity, MemoryCleanerActivity.class);
        // "type" is the same key OpenRgbTestListener fills with the cooler mode, so both screens
        // select the cleaner's mode the same way.
        intent.putExtra("type", "booster");
        activity.startActivity(intent);
    }
}
