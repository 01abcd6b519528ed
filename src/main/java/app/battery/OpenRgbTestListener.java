/*
 * Starts one of two screens on click, selected by kind. Kind 0 takes a BatteryManagerActivity
 * owner to MemoryCleanerActivity in cooler mode. Every other kind takes a TestsActivity owner to
 * TestActivity with "rgb" as its test.
 */
package app.battery;

import android.content.Intent;
import android.view.View;

import spyware.detector.remove.anithacker.batterymanager.BatteryManagerActivity;
import spyware.detector.remove.anithacker.memorycleaner.MemoryCleanerActivity;
import spyware.detector.remove.anithacker.tests.TestActivity;
import spyware.detector.remove.anithacker.tests.TestsActivity;

/**
 * Kind 0 opens the cooler from the battery manager's optimize button; kind 2 opens the "rgb"
 * hardware test from TestsActivity. The owner must match the kind or the cast throws.
 */
public final class OpenRgbTestListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public OpenRgbTestListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                final BatteryManagerActivity activity = (BatteryManagerActivity) owner;
                final Intent intent = new Intent(activity, MemoryCleanerActivity.class);
                // The mode travels in "type", the same key ModeClickListener fills with "booster".
                intent.putExtra("type", MemoryCleanerActivity.CLEANER_COOLER);
                activity.startActivity(intent);
                break;
            }
            default: {
                final TestsActivity activity = (TestsActivity) owner;
                final Intent intent = new Intent(activity, TestActivity.class);
                // "test" is the same key OpenVibrationTestListener fills with "vibration".
                intent.putExtra("test", "rgb");
                activity.startActivity(intent);
                break;
            }
        }
    }
}
