/*
 * Edits the threats list in place, then tells the screen's adapter to redraw.
 */
package virus.scan;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import spyware.detector.remove.anithacker.filescanner.FileThreatActivity;

/** Delete on the file-threat screen: removes the ticked files and their rows; none left closes. */
public final class DeleteThreatsClickListener implements View.OnClickListener {
    public final FileThreatActivity activity;
    public final ArrayList<ThreatFileItem> threats;

    public DeleteThreatsClickListener(FileThreatActivity activity, ArrayList<ThreatFileItem> threats) {
        this.activity = activity;
        this.threats = threats;
    }

    @Override
    public void onClick(View view) {
        // Removing through the iterator avoids a ConcurrentModificationException while looping.
        Iterator<ThreatFileItem> it = threats.iterator();
        while (it.hasNext()) {
            ThreatFileItem item = it.next();
            // Unticked files are never deleted. A ticked file whose delete fails stays in the
            // list, still ticked.
            if (item.selected && item.file.delete()) {
                it.remove();
            }
        }
        activity.adapter.notifyDataSetChanged();
        // With nothing ticked the list is unchanged, so the screen stays open unless it was
        // already empty.
        if (threats.isEmpty()) {
            activity.finish();
        }
    }
}
