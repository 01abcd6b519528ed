/*
 * Opens the first duplicate-search screen from the main activity when the bound view is clicked,
 * with no extras. The main activity is not finished, so it stays beneath the new screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import spyware.detector.remove.anithacker.MainActivity;
import spyware.detector.remove.anithacker.duplicatesearch.DuplicateSearch1Activity;

public final class DuplicateSearchClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DuplicateSearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, DuplicateSearch1Activity.class));
    }
}
