/*
 * Sends the user to system settings for whichever of two permissions is still missing, drawing
 * over other apps and usage access, then dismisses the dialog. A flag passed in as true skips its
 * check. Otherwise the live state is checked again, so a permission granted in the meantime opens
 * nothing. For a missing permission it first tries the settings screen for this package, falls
 * back to the general one, and starts it for a result with request code 333 for overlay or 222 for
 * usage, which lets the activity tell the replies apart. When both are missing, both screens are
 * launched one after the other.
 */
package app.applock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.ui.PermissionRequestDialog;
import app.ui.UsageStatsPermission;

import spyware.detector.remove.anithacker.applocker.LockAppsActivity;

public final class PermissionRequestClickListener implements View.OnClickListener {

    public final LockAppsActivity activity;
    public final boolean overlayGranted;
    public final boolean usageGranted;
    public final PermissionRequestDialog dialog;

    public PermissionRequestClickListener(LockAppsActivity activity, boolean overlayGranted,
                                          boolean usageGranted, PermissionRequestDialog dialog) {
        this.activity = activity;
        this.overlayGranted = overlayGranted;
        this.usageGranted = usageGranted;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        Intent intent;
        PackageManager pm;

        if (!overlayGranted) {
            if (!Settings.canDrawOverlays(activity)) {
                pm = activity.getPackageManager();
                // The URI has the form package: followed by this app's package name, which asks
                // for this app's own entry in that settings screen.
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse(
                                new StringBuilder()
                                        .append("package:")
                                        .append(activity.getPackageName()).toString()));
                // If no installed activity handles the intent, starting it would throw
                // ActivityNotFoundException, so the form without the package URI is tried instead.
                if (intent.resolveActivity(pm) != null) {
                    // NO_HISTORY drops the settings screen from the back stack once the user
                    // leaves it, and EXCLUDE_FROM_RECENTS keeps it out of the recents list.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    activity.startActivityForResult(intent, 333);
                } else {
                    intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    // If neither form resolves, nothing is launched for the overlay permission.
                    if (intent.resolveActivity(pm) != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        activity.startActivityForResult(intent, 333);
                    }
                }
            }
        }
        if (!usageGranted) {
            if (!UsageStatsPermission.hasUsageStatsAccess(activity)) {
                pm = activity.getPackageManager();
                intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS,
                        Uri.parse(
                                new StringBuilder()
                                        .append("package:")
                                        .append(activity.getPackageName()).toString()));
                // Same fallback as for the overlay permission, with request code 222 for the
                // result.
                if (intent.resolveActivity(pm) != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    activity.startActivityForResult(intent, 222);
                } else {
                    intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    if (intent.resolveActivity(pm) != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        activity.startActivityForResult(intent, 222);
                    }
                }
            }
        }
        // The dialog is dismissed in every case, even when no settings screen could be opened.
        dialog.dismiss();
    }
}
