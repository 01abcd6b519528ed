/*
 * Connects the select-all switch of the lock-apps screen to the adapter, passing the new switch
 * state to its selectAll.
 */
package app.applock;

import android.widget.CompoundButton;

import spyware.detector.remove.anithacker.applocker.LockAppsActivity;

public final class ToggleAllListener implements CompoundButton.OnCheckedChangeListener {

    public final LockAppsActivity activity;

    public ToggleAllListener(LockAppsActivity lockAppsActivity) {
        this.activity = lockAppsActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.adapter.selectAll(isChecked);
    }
}
