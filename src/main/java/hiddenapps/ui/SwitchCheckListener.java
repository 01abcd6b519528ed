/*
 * Passes the select-all switch's new checked state to adapter.selectAll, then has the activity
 * refresh its selection display.
 */
package hiddenapps.ui;

import android.widget.CompoundButton;

import spyware.detector.remove.anithacker.hiddenapps.HiddenAppsActivity;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final HiddenAppsActivity activity;

    public SwitchCheckListener(HiddenAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.adapter.selectAll(isChecked);
        activity.refreshSelection();
    }
}
