/*
 * Runs one of two click actions by action code: 0 shows an ad on the main screen, and any other
 * value reloads the apps on the permission-threat screen.
 */
package app.ui;

import android.view.View;

import app.ads.AdHelper;
import app.screens.AdBaseActivity;
import spyware.detector.remove.anithacker.MainActivity;
import spyware.detector.remove.anithacker.permissionscanner.PermissionThreatActivity;

public final class TalteDorClickListener implements View.OnClickListener {
    public final AdBaseActivity activity;
    public final int action;

    public TalteDorClickListener(AdBaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        switch (action){
            case 0:
                AdHelper.showAd((MainActivity) activity, false, null);
                break;
            default:
                final PermissionThreatActivity threatActivity = (PermissionThreatActivity) activity;
                // loadApps runs on a new background thread so the click returns at once; each
                // click starts another thread.
                new Thread(threatActivity::loadApps).start();
                break;
        }
    }
}
