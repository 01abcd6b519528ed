/*
 * Handles two clicks picked by the action code: 0 opens settings from the main screen, and any
 * other value finishes the permission-threat screen. The stored activity is cast to that screen,
 * so a mismatched pair throws ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.screens.AdBaseActivity;
import spyware.detector.remove.anithacker.MainActivity;
import spyware.detector.remove.anithacker.SettingsActivity;
import spyware.detector.remove.anithacker.permissionscanner.PermissionThreatActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final AdBaseActivity activity;
    public final int action;

    public SettingsClickListener(AdBaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(action){
            case 0: {
                final MainActivity mainActivity = (MainActivity) activity;
                mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                break;
            }
            default:
                ((PermissionThreatActivity) activity).finish();
                break;
        }
    }
}
