/*
 * Opens the first duplicate-search screen from the success screen on click, with no extras. The
 * success screen is not finished here, so it stays beneath the new screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import spyware.detector.remove.anithacker.SuccessActivity;
import spyware.detector.remove.anithacker.duplicatesearch.DuplicateSearch1Activity;

public final class SuccessDuplicateSearchClickListener implements View.OnClickListener {
    public final SuccessActivity activity;

    public SuccessDuplicateSearchClickListener(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, DuplicateSearch1Activity.class));
    }
}
