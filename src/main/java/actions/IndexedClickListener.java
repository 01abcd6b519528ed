/*
 * On any click, starts LockAppsActivity with a MainActivity owner as the context. An owner of
 * another type makes the cast throw, and the clicked view is not read.
 */
package actions;

import android.content.Intent;
import android.view.View;

import spyware.detector.remove.anithacker.MainActivity;
import spyware.detector.remove.anithacker.applocker.LockAppsActivity;

/** Kind 2: the home drawer's app-lock item opens LockAppsActivity. */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public IndexedClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = (MainActivity) owner;
        activity.startActivity(new Intent(activity, LockAppsActivity.class));
    }
}
