/*
 * Scans launchable apps in the background, posting a progress update per app to the UI thread. It
 * collects apps holding any permission entry with a non-zero level, keeping only those entries.
 * The scan pauses 200 ms between apps and stops when the activity's shouldReset flag, set true at
 * start, is cleared. After the last app, if the flag is still set, the results go to the UI thread
 * through OpenThreatsTask.
 */
package taltedor;

import app.AppInfo;
import app.AppUtils;
import app.PermissionEntry;

import java.util.ArrayList;
import java.util.Iterator;

import spyware.detector.remove.anithacker.permissionscanner.PermissionScannerActivity;

public final class ScanTask implements Runnable {
    public final PermissionScannerActivity activity;
    public ScanTask(PermissionScannerActivity permissionScannerActivity) {
        this.activity = permissionScannerActivity;
    }
    @Override // java.lang.Runnable
    public final void run() {
        boolean hasGrantedPermission;
        activity.shouldReset = true;
        ArrayList launchableApps = AppUtils.getLaunchableApps(activity, 1);
        ArrayList arrayList = new ArrayList();
        int size = launchableApps.size();
        int index = 1;
        Iterator it = launchableApps.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AppInfo appInfo = (AppInfo) it.next();
            // Clearing shouldReset stops the scan before the next app, and no result is posted.
            if (!this.activity.shouldReset) {
                return;
            }
            // Integer percent after this app, e.g. 3 of 8 apps gives 300 / 8 = 37. An empty list
            // never reaches this line, so size is never zero here.
            int progress = (index * 100) / size;
            this.activity.runOnUiThread(new ScanResultUpdate(this.activity, progress, index, size, appInfo));
            Iterator<PermissionEntry> it2 = appInfo.permissions.iterator();
            // Stops at the first entry with a non-zero level. Apps with none are left out of the
            // results.
            while (true) {
                if (it2.hasNext()) {
                    if (it2.next().level != 0) {
                        hasGrantedPermission = true;
                        break;
                    }
                } else {
                    hasGrantedPermission = false;
                    break;
                }
            }
            if (hasGrantedPermission) {
                ArrayList<PermissionEntry> permissions = new ArrayList<>();
                for (PermissionEntry permissionEntry : appInfo.permissions) {
                    if (permissionEntry.level != 0) {
                        permissions.add(permissionEntry);
                    }
                }
                arrayList.add(new AppScanResult(appInfo, permissions));
            }
            try {
                // An interrupt during the pause is ignored and the scan goes on.
                Thread.sleep(200L);
            } catch (InterruptedException unused) {
            }
            index++;
        }
        // Checked again because the flag may have been cleared during the last app's pause.
        if (this.activity.shouldReset) {
            this.activity.runOnUiThread(new OpenThreatsTask(this.activity, arrayList, 1));
        }
    }
}
