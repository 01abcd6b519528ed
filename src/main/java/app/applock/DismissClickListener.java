/*
 * Closes the permission dialog and then finishes the lock-apps activity, so this click leaves the
 * screen instead of returning to it with the dialog gone.
 */
package app.applock;

import android.view.View;

import app.ui.PermissionRequestDialog;
import spyware.detector.remove.anithacker.applocker.LockAppsActivity;

public final class DismissClickListener implements View.OnClickListener {

    public final LockAppsActivity activity;
    public final PermissionRequestDialog dialog;

    public DismissClickListener(LockAppsActivity activity, PermissionRequestDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
