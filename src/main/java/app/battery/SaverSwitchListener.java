/*
 * Passes each check change of the battery manager's switch, with its new state, to the activity's
 * static toggleBatterySaver. The switch view itself is not passed on.
 */
package app.battery;

import com.suke.widget.SwitchButton;

import spyware.detector.remove.anithacker.batterymanager.BatteryManagerActivity;

/**
 * The battery manager's saver switch: checked starts BatterySaverService, unchecked stops it.
 */
public final class SaverSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final BatteryManagerActivity activity;

    public SaverSwitchListener(BatteryManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        BatteryManagerActivity.toggleBatterySaver(activity, isChecked);
    }
}
