/*
 * Click handler that opens a screen chosen by the type given at construction. Type 0 starts
 * LockActivity, where PatternSetListener saves the unlock pattern, from the lock-apps activity.
 * Any other type starts the permission scanner from the security score fragment; each branch casts
 * the target, so it must match the type.
 */
package app.applock;

import android.content.Intent;
import android.view.View;

import app.security.ui.SecurityScoreFragment;
import spyware.detector.remove.anithacker.applocker.LockActivity;
import spyware.detector.remove.anithacker.applocker.LockAppsActivity;
import spyware.detector.remove.anithacker.permissionscanner.PermissionScannerActivity;

public final class NavigationClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public NavigationClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                LockAppsActivity activity = (LockAppsActivity) target;
                activity.startActivity(new Intent(activity, LockActivity.class));
                break;
            default:
                // getContext() is null while the fragment is detached, so this click only works
                // while the fragment is attached.
                SecurityScoreFragment fragment = (SecurityScoreFragment) target;
                fragment.startActivity(new Intent(fragment.getContext(), PermissionScannerActivity.class));
        }
    }
}
