/*
 * Opens another screen on click according to the action code: 0 goes from the success screen to
 * the tests list, and any other value goes from the tools fragment to the app manager. The target
 * must match the type its code casts to.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.security.ui.ToolsFragment;
import spyware.detector.remove.anithacker.SuccessActivity;
import spyware.detector.remove.anithacker.appmanager.AppManagerActivity;
import spyware.detector.remove.anithacker.tests.TestsActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;
    public NavigationClickListener(Object target, int action){
        this.action = action;
        this.target = target;
    }
    @Override
    public void onClick(View v) {
        switch(action){
            case 0: {
                final SuccessActivity activity = (SuccessActivity) target;
                activity.startActivity(new Intent(activity, TestsActivity.class));
                break;
            }
            default: {
                final ToolsFragment fragment = (ToolsFragment) target;
                // Built from the host activity because a fragment is not a Context.
                fragment.startActivity(new Intent(fragment.requireActivity(), AppManagerActivity.class));
                break;
            }
        }
    }
}
