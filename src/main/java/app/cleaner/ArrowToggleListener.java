/*
 * Click handler for an outer duplicate-group row: it flips the group head's expanded flag, turns
 * the arrow to match and asks the adapter to rebind the row so that its nested list shows or
 * hides.
 */
package app.cleaner;

import android.view.View;
import android.widget.ImageView;

import util.AnimationHelper;

public final class ArrowToggleListener implements View.OnClickListener {
    public final DuplicateGroupAdapter adapter;
    public final DuplicateGroupAdapter.FileEntry file;
    public final DuplicateGroupAdapter.OuterRowHolder holder;
    public final int position;

    public ArrowToggleListener(DuplicateGroupAdapter adapter, DuplicateGroupAdapter.FileEntry file, DuplicateGroupAdapter.OuterRowHolder holder, int position) {
        this.adapter = adapter;
        this.file = file;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Flips the flag in place and keeps the new value; open turns the arrow to 0 and closed to
        // 180, the same angles onBindViewHolder sets for each state.
        boolean expanded = file.expanded ^= true;
        ImageView arrow = holder.arrow;
        if (expanded) {
            AnimationHelper.rotate(arrow, 0, 200, false);
        } else {
            AnimationHelper.rotate(arrow, 180, 200, false);
        }
        // The rebind uses the position captured at bind time, and it is this rebind that shows or
        // hides subListContainer.
        adapter.notifyItemChanged(position);
    }
}
