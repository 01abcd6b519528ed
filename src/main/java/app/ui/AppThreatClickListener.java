/*
 * Performs one of two click actions picked by the action code: 0 closes the main screen's
 * navigation drawer from the start edge, and any other value finishes the app-threat screen. The
 * stored activity is cast to the screen each action needs.
 */
package app.ui;

import android.view.View;

import app.screens.AdBaseActivity;
import spyware.detector.remove.anithacker.MainActivity;
import spyware.detector.remove.anithacker.appscanner.AppThreatActivity;

public final class AppThreatClickListener implements View.OnClickListener {
    public final AdBaseActivity activity;
    public final int action;

    public AppThreatClickListener(AdBaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch(action){
            case 0:
                ((MainActivity) activity).drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);
                break;
            default:
                ((AppThreatActivity) activity).finish();
                break;
        }

    }
}
