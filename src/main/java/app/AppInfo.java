/*
 * A serializable record of one installed package, as built by AppUtils.toAppInfo, with loadIcon
 * fetching the icon on demand through the shared AppUtils.packageManager.
 */
package app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.ArrayList;

public final class AppInfo implements Serializable {
    public ArrayList<PermissionEntry> permissions = new ArrayList<>();
    public String name;
    public String packageName;
    public Long lastUpdateTime;
    /**
     * Size of the file at sourceDir in units of 1048576 bytes.
     */
    public Double sizeMb;
    public boolean system;
    public String sourceDir;

    public final Drawable loadIcon(Context context) {
        // Fills the shared static manager lazily if no listing call in AppUtils has set it yet.
        if (AppUtils.packageManager == null) {
            AppUtils.packageManager = context.getPackageManager();
        }
        try {
            return AppUtils.packageManager.getApplicationIcon(this.packageName);
        } catch (PackageManager.NameNotFoundException ignored) {
            return null;
        }
    }


    public AppInfo(String name, String packageName, Long lastUpdateTime, Double sizeMb, boolean system, String sourceDir) {
        this.name = name;
        this.packageName = packageName;
        this.lastUpdateTime = lastUpdateTime;
        this.sizeMb = sizeMb;
        this.system = system;
        this.sourceDir = sourceDir;
    }
}
