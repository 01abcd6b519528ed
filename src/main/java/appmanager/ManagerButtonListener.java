package appmanager;

import android.content.Intent;
import android.view.View;

import app.AppEntry;
import app.AppUtils;
import spyware.detector.remove.anithacker.appmanager.AppManagerActivity;
import spyware.detector.remove.anithacker.emailchecker.EmailChecker1Activity;
import spyware.detector.remove.anithacker.emailchecker.EmailChecker2Activity;

/**
 * One listener for two buttons, chosen by kind. Kind 0: the app manager's Delete, one uninstall
 * request per selected app. Kind 1: the e-mail check button; it opens the lookup screen for the
 * typed address.
 */
public final class ManagerButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ManagerButtonListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AppManagerActivity manager = (AppManagerActivity) this.owner;
                for (AppEntry entry : manager.apps) {
                    if (entry.selected) {
                        AppUtils.uninstall(manager, entry.info.packageName);
                    }
                }
                return;
            }
            case 1:
                EmailChecker1Activity activity = (EmailChecker1Activity) this.owner;
                String email = activity.emailInput.getText().toString();
                Intent intent = new Intent(activity, EmailChecker2Activity.class);
                intent.putExtra("email", email);
                activity.startActivity(intent);
                activity.finish();
                return;
        }
    }
}
