/*
 * Row click handler that flips the entry's expanded flag and asks the adapter to rebind that row,
 * which reapplies the arrow rotation and the description visibility.
 */
package scan.ui;

import android.view.View;


public final class BreachRowClickListener implements View.OnClickListener {
    public final BreachListFragment.BreachAdapter adapter;
    public final BreachEntry breach;
    public final int position;

    public BreachRowClickListener(BreachListFragment.BreachAdapter adapter, BreachEntry breach, int position) {
        this.adapter = adapter;
        this.breach = breach;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        breach.expanded = !breach.expanded;
        adapter.notifyItemChanged(position);
    }
}
