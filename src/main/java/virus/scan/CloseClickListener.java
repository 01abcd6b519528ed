/*
 * Finishes the file-threat screen when the view it is attached to is clicked.
 */
package virus.scan;

import android.view.View;

import spyware.detector.remove.anithacker.filescanner.FileThreatActivity;

/** Close on the file-threat screen. */
public final class CloseClickListener implements View.OnClickListener {
    public final FileThreatActivity activity;

    public CloseClickListener(FileThreatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
