/*
 * One click handler whose action is picked by the type given at construction. Type 0 treats the
 * target as the lock-apps activity and toggles the locker service; any other type treats it as the
 * security score fragment and opens the full test screen. Turning the locker on first writes each
 * selected package into the APPLOCK_APPS preferences with a value of 0, then starts the service
 * and shows the red off button. Turning it off stops the service and restores the green on button.
 */
package app.applock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.AppEntry;
import app.security.ui.SecurityScoreFragment;
import spyware.detector.remove.anithacker.applocker.LockAppsActivity;
import spyware.detector.remove.anithacker.applocker.LockerService;
import spyware.detector.remove.anithacker.fulltest.FullTestActivity;
import spyware.detector.remove.antihacker.R;

public final class LockerToggleClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public LockerToggleClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                LockAppsActivity activity = (LockAppsActivity) target;
                // The direction of the toggle comes from asking the system whether the service
                // runs, not from the current button label.
                if (RunningServiceChecker.isLockerServiceRunning(activity)) {
                    activity.stopService(new Intent(activity, LockerService.class));
                    activity.startButton.setText(R.string.applocker_turn_on);
                    activity.startButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_green));
                } else {
                    ArrayList<AppEntry> items = activity.apps;
                    SharedPreferences appsPrefs =
                            activity.getSharedPreferences("APPLOCK_APPS", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = appsPrefs.edit();
                    for (AppEntry item : items) {
                        if (item.selected) {
                            // A value of 0 is below any unlock time that OverlayPatternListener
                            // later stores under the same package key; apps that are not selected
                            // are left as they are, not removed.
                            editor.putLong(item.info.packageName, 0);
                        }
                    }
                    // commit() writes synchronously, so the entries are saved before the service
                    // is started below.
                    editor.commit();
                    Intent intent = new Intent(activity, LockerService.class);
                    // From Android O a service started this way must use startForegroundService;
                    // older versions use startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //noinspection NewApi
                        activity.startForegroundService(intent);
                    } else {
                        activity.startService(intent);
                    }
                    activity.startButton.setText(R.string.applocker_turn_off);
                    activity.startButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_red));
                }
                break;
            default:
                // Every type other than 0 casts the target to the fragment, so a target that does
                // not match the type throws ClassCastException.
                SecurityScoreFragment fragment = (SecurityScoreFragment) target;
                fragment.startActivity(new Intent(fragment.getContext(), FullTestActivity.class));
        }
    }
}
