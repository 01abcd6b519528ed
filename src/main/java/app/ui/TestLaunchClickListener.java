/*
 * Selects a click action by code: 0 finishes the success screen, 1 opens the battery manager from
 * the scan fragment, and any other value opens the test screen in "sensor" mode from the tests
 * list. The target must be the type its code casts to.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.security.ui.ScanFragment;
import spyware.detector.remove.anithacker.SuccessActivity;
import spyware.detector.remove.anithacker.batterymanager.BatteryManagerActivity;
import spyware.detector.remove.anithacker.tests.TestActivity;
import spyware.detector.remove.anithacker.tests.TestsActivity;

public final class TestLaunchClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;
    public TestLaunchClickListener(Object target, int action){
        this.action = action;
        this.target = target;
    }
    @Override
    public void onClick(View v) {
        switch(action){
            case 0:
                ((SuccessActivity) target).finish();
                break;
            case 1: {
                final ScanFragment fragment = (ScanFragment) target;
                fragment.startActivity(new Intent(fragment.requireActivity(), BatteryManagerActivity.class));
                break;
            }
            default: {
                final TestsActivity activity = (TestsActivity) target;
                final Intent intent = new Intent(activity, TestActivity.class);
                // FileCleanerClickListener opens the same test screen with "dynamic" instead; only
                // this extra differs.
                intent.putExtra("test", "sensor");
                activity.startActivity(intent);
                break;
            }
        }
    }
}
