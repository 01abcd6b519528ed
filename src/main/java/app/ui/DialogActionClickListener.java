/*
 * Dispatches a click to one of four screen-specific actions chosen by the action code, casting the
 * stored activity to the screen that action belongs to. Code 0 shows an ad on settings, 1 finishes
 * the email checker, 2 uninstalls the selected hidden apps, and any other value stops a test
 * screen.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;

import app.AppEntry;
import app.AppUtils;
import app.ads.AdHelper;
import app.screens.AdBaseActivity;
import spyware.detector.remove.anithacker.SettingsActivity;
import spyware.detector.remove.anithacker.emailchecker.EmailChecker3Activity;
import spyware.detector.remove.anithacker.hiddenapps.HiddenAppsActivity;
import spyware.detector.remove.anithacker.tests.TestActivity;

public final class DialogActionClickListener implements View.OnClickListener {
    public final AdBaseActivity activity;
    public final int action;

    public DialogActionClickListener(AdBaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(action){
            case 0:
                AdHelper.showAd((SettingsActivity) activity, false, null);
                break;
            case 1:
                ((EmailChecker3Activity) activity).finish();
                break;
            case 2:
                final HiddenAppsActivity hiddenAppsActivity = (HiddenAppsActivity) activity;
                // Starts an uninstall for every entry marked selected; entries are neither
                // deselected nor removed from the list here.
                for (AppEntry appEntry : (ArrayList<AppEntry>) hiddenAppsActivity.items) {
                    if (appEntry.selected) {
                        AppUtils.uninstall(hiddenAppsActivity, appEntry.info.packageName);
                    }
                }
                break;
            default:
                final TestActivity testActivity = (TestActivity) activity;
                // Clearing every pending callback and message before finishing stops queued test
                // steps from running after the screen closes.
                testActivity.handler.removeCallbacksAndMessages(null);
                testActivity.finish();
                break;
        }
    }

}
