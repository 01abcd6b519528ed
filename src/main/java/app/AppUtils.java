/*
 * Builds AppInfo lists from the PackageManager. getLaunchableApps queries launcher activities and
 * getInstalledApps lists every installed package; both skip this app's own package and turn each
 * package into an AppInfo with toAppInfo. The static packageManager is shared state: the listing
 * methods set it before calling toAppInfo, which needs it to be non-null. uninstall opens the
 * system uninstall screen and falls back to ACTION_DELETE.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class AppUtils {
    /**
     * Set by both listing methods and by AppInfo.loadIcon; toAppInfo reads it without checking, so
     * it works only after one of those has run.
     */
    public static PackageManager packageManager;

    /**
     * Collects the permissions the package declares and then those it requests, so a permission
     * that is both declared and requested is added twice.
     */
    public static AppInfo toAppInfo(PackageInfo info) {
        ApplicationInfo applicationInfo = info.applicationInfo;
        String name = packageManager.getApplicationLabel(applicationInfo).toString();
        String packageName = info.packageName;
        Long lastUpdateTime = info.lastUpdateTime;
        String sourceDir = applicationInfo.sourceDir;
        // Converts the APK's byte length to megabytes; for example, 5242880 bytes gives 5.0.
        Double sizeMb = new File(sourceDir).length() / 1048576.0;
        // Tests the FLAG_SYSTEM bit of the application flags.
        boolean system = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        String appSourceDir = applicationInfo.sourceDir;
        AppInfo appInfo = new AppInfo(name, packageName, lastUpdateTime, sizeMb, system, appSourceDir);
        PermissionInfo[] perms = info.permissions;
        if (perms != null) {
            for (PermissionInfo permissionInfo : perms) {
                String label = permissionInfo.loadLabel(packageManager).toString();
                CharSequence description = permissionInfo.loadDescription(packageManager);
                String permName = permissionInfo.name;
                if (description != null) {
                    description.toString();
                }
                int protectionLevel = PermissionEntry.getProtectionLevel(permissionInfo);
                PermissionEntry permissionEntry = new PermissionEntry(permName, label, protectionLevel);
                appInfo.permissions.add(permissionEntry);
            }
        }
        String[] reqPerms = info.requestedPermissions;
        if (reqPerms != null) {
            int reqPermsLength = reqPerms.length;
            for (int i = 0; i < reqPermsLength; i++) {
                String reqPermName = reqPerms[i];
                try {
                    // Requested permissions the system cannot resolve are skipped silently.
                    PermissionInfo resolvedPermission = packageManager.getPermissionInfo(reqPermName, PackageManager.GET_META_DATA);
                    String label2 = resolvedPermission.loadLabel(packageManager).toString();
                    CharSequence description = resolvedPermission.loadDescription(packageManager);
                    String permName = resolvedPermission.name;
                    if (description != null) {
                        description.toString();
                    }
                    int protectionLevel = PermissionEntry.getProtectionLevel(resolvedPermission);
                    PermissionEntry permissionEntry = new PermissionEntry(permName, label2, protectionLevel);
                    appInfo.permissions.add(permissionEntry);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        }
        return appInfo;
    }

    // filter: 1 = non-system apps, 2 = system apps, 3 = all apps
    public static ArrayList getLaunchableApps(Context context, int filter) {
        ArrayList arrayList = new ArrayList();
        packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        // A package with several launcher activities is converted once per activity, and nothing
        // removes the repeats.
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (activityInfo != null) {
                String packageName = activityInfo.packageName;
                // Leaves out this app's own package.
                if (!packageName.equals(context.getPackageName())) {
                    try {
                        AppInfo appInfo = toAppInfo(packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS | PackageManager.GET_META_DATA));
                        // A filter other than 1, 2 or 3 matches nothing, so the list comes back
                        // empty; with filter 1, a system app fails all three tests and is skipped.
                        if (filter == 1 && !appInfo.system || filter == 2 && appInfo.system || filter == 3) {
                            arrayList.add(appInfo);
                        }
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
            }
        }
        // Boolean.compare puts false before true, so non-system apps come first, and the stable
        // sort keeps query order within each group.
        Collections.sort(arrayList, SystemFirstComparator.instance);
        return arrayList;
    }

    public static ArrayList<AppInfo> getInstalledApps(Context context) {
        ArrayList<AppInfo> arrayList = new ArrayList<>();
        packageManager = context.getPackageManager();
        // Covers every installed package, including those with no launcher activity.
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.GET_META_DATA)) {
            if (!packageInfo.packageName.equals(context.getPackageName())) {
                arrayList.add(toAppInfo(packageInfo));
            }
        }
        // Sorts by name, ignoring case.
        Collections.sort(arrayList, NameComparator.instance);
        return arrayList;
    }


    public static void uninstall(Activity activity, String packageName) {
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE");
        intent.setData(Uri.parse("package:" + packageName));
        intent.putExtra("android.intent.extra.RETURN_RESULT", true);
        // resolveActivity returns null when no activity handles the intent, which is what triggers
        // the DELETE fallback.
        if (intent.resolveActivity(packageManager) != null) {
            activity.startActivity(intent);
            return;
        }
        Intent intent2 = new Intent("android.intent.action.DELETE");
        intent2.setData(Uri.parse("package:" + packageName));
        // If neither intent resolves, the method returns without doing anything.
        if (intent2.resolveActivity(packageManager) != null) {
            activity.startActivity(intent2);
        }
    }
}
