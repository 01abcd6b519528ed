/*
 * Copies a checkbox's checked state into a FileEntry's selected flag, which DeleteDuplicatesTask
 * reads to decide which files to delete.
 */
package app.cleaner;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DuplicateGroupAdapter.FileEntry entry;

    public CheckedChangeListener(DuplicateGroupAdapter.FileEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        entry.selected = isChecked;
    }
}
