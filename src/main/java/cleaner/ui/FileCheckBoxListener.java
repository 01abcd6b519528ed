/*
 * Click handler for the files checkbox. It flips the box, then adds this entry's megabytes to the
 * activity's shared running total if the box is now checked, or takes them off if not, and
 * refreshes the button text.
 */
package cleaner.ui;

import android.view.View;

import spyware.detector.remove.anithacker.filecleaner.FileCleaner2Activity;

// gestisce una checkbox, aggiunge/sottrae la sua dimensione al totale da rimuovere
public final class FileCheckBoxListener implements View.OnClickListener {
    public final FileCleaner2Activity activity;
    public final double sizeMb;

    public FileCheckBoxListener(FileCleaner2Activity activity, double sizeMb) {
        this.activity = activity;
        this.sizeMb = sizeMb;
    }

    @Override
    public final void onClick(View v) {
        // The add or subtract step reads the state set here, so a pair of clicks cancels out: with
        // sizeMb 8.0 and a total of 3.0, the total goes to 11.0 and then back to 3.0.
        activity.filesCheckBox.setChecked(!activity.filesCheckBox.isChecked());
        if (activity.filesCheckBox.isChecked()) {
            activity.totalSize += sizeMb;
        } else {
            activity.totalSize -= sizeMb;
        }
        activity.updateButtonText();
    }
}
