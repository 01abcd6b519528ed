/*
 * On any click, starts TestActivity with "vibration" in its "test" extra, the same key
 * OpenRgbTestListener fills with "rgb". The owner must be a TestsActivity, or the cast throws.
 */
package app.security.ui;

import android.content.Intent;
import android.view.View;

import spyware.detector.remove.anithacker.tests.TestActivity;
import spyware.detector.remove.anithacker.tests.TestsActivity;

/** Kind 1: the tests menu opens the vibration test. */
public final class OpenVibrationTestListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public OpenVibrationTestListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        TestsActivity activity = (TestsActivity) owner;
        Intent intent = new Intent(activity, TestActivity.class);
        intent.putExtra("test", "vibration");
        activity.startActivity(intent);
    }
}
