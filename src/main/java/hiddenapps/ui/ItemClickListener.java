/*
 * Toggles the checkbox in a tapped app row, copies its new state into the adapter's AppEntry at
 * that position, and then has the activity refresh its selection display.
 */
package hiddenapps.ui;

import android.view.View;
import android.widget.CheckBox;

import app.AppEntry;
import app.AppListAdapter;

import spyware.detector.remove.anithacker.hiddenapps.HiddenAppsActivity;
import spyware.detector.remove.antihacker.R;

public final class ItemClickListener implements AppListAdapter.OnItemClickListener {
    public final HiddenAppsActivity activity;

    public ItemClickListener(HiddenAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int position) {
        CheckBox chk_app = view.findViewById(R.id.chk_app);
        boolean isChecked = chk_app.isChecked();
        chk_app.setChecked(!isChecked);
        AppEntry appEntry = activity.adapter.getItem(position);
        // The state is read back after setChecked, so the entry matches what the checkbox now
        // shows.
        appEntry.selected = chk_app.isChecked();
        activity.refreshSelection();
    }
}
