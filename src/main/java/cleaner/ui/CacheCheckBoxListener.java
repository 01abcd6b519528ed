/*
 * Click handler for the caches checkbox. It flips the box, then adds this entry's megabytes to the
 * activity's shared running total if the box is now checked, or takes them off if not, and
 * refreshes the button text.
 */
package cleaner.ui;

import android.view.View;

import spyware.detector.remove.anithacker.filecleaner.FileCleaner2Activity;

// gestisce una checkbox, aggiunge/sottrae la sua dimensione al totale da rimuovere
public final class CacheCheckBoxListener implements View.OnClickListener {
    public final FileCleaner2Activity activity;
    public final double sizeMb;

    public CacheCheckBoxListener(FileCleaner2Activity activity, double sizeMb) {
        this.activity = activity;
        this.sizeMb = sizeMb;
    }

    @Override
    public final void onClick(View v) {
        // The add or subtract step reads the state set here, so a pair of clicks cancels out: with
        // sizeMb 12.5 and a total of 0, the total goes to 12.5 and then back to 0.
        activity.cachesCheckBox.setChecked(!activity.cachesCheckBox.isChecked());
        if (activity.cachesCheckBox.isChecked()) {
            activity.totalSize += sizeMb;
        } else {
            activity.totalSize -= sizeMb;
        }
        activity.updateButtonText();
    }
}
