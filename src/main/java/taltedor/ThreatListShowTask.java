package taltedor;

import androidx.recyclerview.widget.RecyclerView;

import spyware.detector.remove.anithacker.permissionscanner.PermissionThreatActivity;

/**
 * Kind 1: run on its own thread by the permission result screen; sets the
 * activity's adapter on the list on the main thread.
 */
public final class ThreatListShowTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object view;

    public ThreatListShowTask(Object owner, Object view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                PermissionThreatActivity activity = (PermissionThreatActivity) this.owner;
                RecyclerView recyclerView = (RecyclerView) this.view;
                activity.runOnUiThread(() -> recyclerView.setAdapter(activity.adapter));
                return;
        }
    }
}
