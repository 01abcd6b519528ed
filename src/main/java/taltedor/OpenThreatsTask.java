/*
 * Opens the permission-threat screen with the collected list and finishes the scanner. The switch
 * has only a default branch, so every kind runs it.
 */
package taltedor;

import android.content.Intent;

import java.util.ArrayList;

import spyware.detector.remove.anithacker.permissionscanner.PermissionScannerActivity;
import spyware.detector.remove.anithacker.permissionscanner.PermissionThreatActivity;

/**
 * Kind 1: the permission scan is done; opens the result with the list as
 * "threats" and closes the scanner.
 */
public final class OpenThreatsTask implements Runnable {
    public final int kind;
    public final Object owner;
    /**
     * Must be an ArrayList, or the cast in run throws ClassCastException.
     */
    public final Object list;

    public OpenThreatsTask(Object owner, Object list, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                PermissionScannerActivity activity = (PermissionScannerActivity) this.owner;
                Intent intent = new Intent(activity, PermissionThreatActivity.class);
                // The cast selects the Serializable overload of putExtra; the result screen reads
                // the list back under "threats".
                intent.putExtra("threats", (ArrayList) this.list);
                activity.startActivity(intent);
                // Finishing removes the scanner from the back stack.
                activity.finish();
                return;
        }
    }
}
