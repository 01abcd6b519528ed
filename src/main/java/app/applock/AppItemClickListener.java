/*
 * Handles a tap on a row of the lock-apps list. It flips the row's checkbox, stores the new state
 * on the adapter item at that position, then recounts the selected entries in the activity's app
 * list to enable or disable the start button.
 */
package app.applock;

import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;

import app.AppEntry;
import app.AppListAdapter;
import spyware.detector.remove.anithacker.applocker.LockAppsActivity;
import spyware.detector.remove.antihacker.R;

public final class AppItemClickListener implements AppListAdapter.OnItemClickListener {

    public final LockAppsActivity activity;

    public AppItemClickListener(LockAppsActivity lockAppsActivity) {
        activity = lockAppsActivity;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        CheckBox chkApp = itemView.findViewById(R.id.chk_app);
        chkApp.setChecked(!chkApp.isChecked());
        // The checkbox is toggled first, so the value stored here is the state after the tap.
        activity.adapter.getItem(position).selected = chkApp.isChecked();
        // the start button is only enabled while at least one app is selected
        int selectedCount = 0;
        // A full recount, not an increment: with three apps selected and one unchecked, the loop
        // finds 2 and the button stays enabled.
        for (AppEntry item : (ArrayList<AppEntry>) activity.apps) {
            if (item.selected) {
                selectedCount++;
            }
        }
        activity.startButton.setEnabled(selectedCount > 0);
    }
}
