/*
 * Opens the tests list from the main activity on click, with no extras or flags. The main activity
 * is not finished, so it stays below the new screen in the task.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import spyware.detector.remove.anithacker.MainActivity;
import spyware.detector.remove.anithacker.tests.TestsActivity;

public final class TestsOpenClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TestsOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, TestsActivity.class));
    }
}
