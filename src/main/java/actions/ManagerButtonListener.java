package actions;

import android.view.View;

import app.AppEntry;
import app.AppUtils;
import spyware.detector.remove.anithacker.appmanager.AppManagerActivity;

/**
 * Button listener shared by several screens; kind chooses the action. Kind 0: the app manager's
 * Delete, one uninstall request per selected app.
 */
public final class ManagerButtonListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ManagerButtonListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AppManagerActivity activity = (AppManagerActivity) this.owner;
                synchronized (activity.apps) {
                    for (AppEntry entry : activity.apps) {
                        if (entry.selected) {
                            AppUtils.uninstall(activity, entry.info.packageName);
                        }
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
