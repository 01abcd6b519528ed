/*
 * Pairs an AppInfo with its loaded icon and a selection flag that AppListAdapter binds to the row
 * checkbox and that selectAll overwrites.
 */
package app;

import android.graphics.drawable.Drawable;

public final class AppEntry {
    public AppInfo info;
    public boolean selected = false;
    public Drawable icon;

    public AppEntry(AppInfo info, Drawable drawable) {
        this.info = info;
        this.icon = drawable;
    }
}
