/*
 * Serializable record pairing a scanned app with its permission entries, plus row flags for
 * selected and expanded, both false at creation.
 */
package taltedor;

import app.AppInfo;
import app.PermissionEntry;

import java.io.Serializable;
import java.util.ArrayList;

public final class AppScanResult implements Serializable {
    public boolean selected = false;
    public boolean expanded = false;
    public AppInfo app;
    public ArrayList<PermissionEntry> permissions;

    public AppScanResult(AppInfo appInfo, ArrayList<PermissionEntry> arrayList) {
        this.app = appInfo;
        this.permissions = arrayList;
    }
}
