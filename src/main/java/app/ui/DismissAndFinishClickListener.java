package app.ui;

import android.view.View;

import app.base.HostActivity;

public final class DismissAndFinishClickListener implements View.OnClickListener {
    public final PermissionRequestDialog dialog;
    public final HostActivity activity;

    public DismissAndFinishClickListener(PermissionRequestDialog dialog, HostActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before its host finishes so it does not outlive the host's
        // window.
        dialog.dismiss();
        activity.finish();
    }
}
