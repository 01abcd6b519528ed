/*
 * On a click, walks the threat list it was given and calls AppUtils.uninstall with the package
 * name of each item whose selected flag is set. Unselected items are skipped, and an empty list
 * does nothing.
 */
package app.threats;

import android.view.View;

import java.util.ArrayList;

import app.AppUtils;
import spyware.detector.remove.anithacker.appscanner.AppThreatActivity;

/** Delete on the app-threat screen: asks to uninstall each ticked app. */
public final class DeleteThreatsListener implements View.OnClickListener {
    public final AppThreatActivity activity;
    public final ArrayList<ThreatItem> threats;

    public DeleteThreatsListener(AppThreatActivity activity, ArrayList<ThreatItem> threats) {
        this.activity = activity;
        this.threats = threats;
    }

    @Override
    public void onClick(View view) {
        for (ThreatItem item : threats) {
            if (item.selected) {
                // One call is made per ticked app, in list order.
                AppUtils.uninstall(activity, item.app.packageName);
            }
        }
    }
}
