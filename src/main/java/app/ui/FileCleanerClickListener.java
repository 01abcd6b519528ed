/*
 * Chooses a screen to open by action code: 0 opens the file cleaner from the success screen, 1
 * opens it from the tools fragment, and any other value opens the test screen in "dynamic" mode
 * from the tests list. The target must be the type its code casts to, or the cast throws.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.security.ui.ToolsFragment;
import spyware.detector.remove.anithacker.SuccessActivity;
import spyware.detector.remove.anithacker.filecleaner.FileCleaner1Activity;
import spyware.detector.remove.anithacker.tests.TestActivity;
import spyware.detector.remove.anithacker.tests.TestsActivity;

public final class FileCleanerClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;
    public FileCleanerClickListener(Object target, int action){
        this.action = action;
        this.target = target;
    }
    @Override
    public void onClick(View v) {
        switch(action){
            case 0: {
                final SuccessActivity activity = (SuccessActivity) target;
                activity.startActivity(new Intent(activity, FileCleaner1Activity.class));
                break;
            }
            case 1: {
                final ToolsFragment fragment = (ToolsFragment) target;
                // A fragment is not a Context, so the intent is built from its host activity;
                // requireActivity throws if the fragment is detached.
                fragment.startActivity(new Intent(fragment.requireActivity(), FileCleaner1Activity.class));
                break;
            }
            default: {
                final TestsActivity activity = (TestsActivity) target;
                final Intent intent = new Intent(activity, TestActivity.class);
                intent.putExtra("test", "dynamic");
                activity.startActivity(intent);
                break;
            }
        }
    }
}
