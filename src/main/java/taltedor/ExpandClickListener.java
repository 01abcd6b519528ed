/*
 * Click handler for a row of the permission threat list. It toggles the item's expanded flag,
 * rotates the row's arrow icon, and asks the adapter to refresh that position.
 */
package taltedor;

import android.view.View;

import spyware.detector.remove.anithacker.permissionscanner.PermissionThreatAdapter;
import spyware.detector.remove.anithacker.permissionscanner.PermissionThreatAdapter.ThreatViewHolder;

import util.AnimationHelper;

public final class ExpandClickListener implements View.OnClickListener {
    public final PermissionThreatAdapter adapter;
    public final AppScanResult item;
    public final ThreatViewHolder arrowHolder;
    /**
     * Fixed when the listener is built and used as is on click, so it names the row's position at
     * that time.
     */
    public final int position;

    public ExpandClickListener(PermissionThreatAdapter permissionThreatAdapter, AppScanResult appScanResult, ThreatViewHolder threatViewHolder, int position) {
        this.adapter = permissionThreatAdapter;
        this.item = appScanResult;
        this.arrowHolder = threatViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean expanded = !item.expanded;
        item.expanded = expanded;
        // Turns the arrow to 0 when expanding and to 180 when collapsing.
        AnimationHelper.rotate(arrowHolder.arrowIcon, expanded ? 0 : 180, 200, false);
        // Runs after the flag flips, so the refreshed row sees the new expanded state.
        adapter.notifyItemChanged(position);
    }
}
