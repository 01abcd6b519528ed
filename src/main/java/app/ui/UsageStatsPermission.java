/*
 * Reports whether this app may read usage statistics by checking the app-op mode for its own uid
 * and package name.
 */
package app.ui;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public final class UsageStatsPermission {
    public static boolean hasUsageStatsAccess(Context context){
        final AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow returns a mode instead of throwing; only MODE_ALLOWED grants directly,
        // and every mode other than MODE_DEFAULT denies.
        final int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        // In the default mode the app op defers to the runtime permission
        return mode == AppOpsManager.MODE_DEFAULT
                ? context.checkCallingOrSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
                : mode == AppOpsManager.MODE_ALLOWED;
    }
}
