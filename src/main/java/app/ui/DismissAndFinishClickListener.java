/*
 * Dismisses the permission dialog and then finishes its host activity; dismissing first keeps the
 * dialog from outliving the window it is attached to.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class DismissAndFinishClickListener implements View.OnClickListener {
    public final PermissionRequestDialog dialog;
    public final AppCompatActivity activity;

    public DismissAndFinishClickListener(PermissionRequestDialog dialog, AppCompatActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
