/*
 * Asks for broad storage access when clicked, choosing the route the running Android version
 * supports. Before Android 11 it requests the write-storage runtime permission. From 11 on it
 * opens the all-files-access settings screen, trying the per-package screen and then the general
 * list, and calls the fallback's onDenied when neither resolves. Results come back through the
 * caller's launcher.
 */
package app.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import spyware.detector.remove.anithacker.StorageUtils;

public final class AllFilesAccessClickListener implements View.OnClickListener {
    public final PermissionRequestDialog dialog;
    public final AppCompatActivity context;
    public final StorageUtils.PermissionCallback fallback;
    public final ActivityResultLauncher launcher;

    public AllFilesAccessClickListener(PermissionRequestDialog dialog, AppCompatActivity context, StorageUtils.PermissionCallback fallback, ActivityResultLauncher launcher) {
        this.dialog = dialog;
        this.context = context;
        this.fallback = fallback;
        this.launcher = launcher;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first so the dialog is gone on every path, including both early returns.
        dialog.dismiss();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return;
        }
        final PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + context.getPackageName())
        );
        if (intent.resolveActivity(pm) == null) {
            intent =  new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            if(intent.resolveActivity(pm) == null){
                fallback.onDenied();
                return;
            }
        }
        // These flags keep the settings screen out of the back stack and the recents list after
        // the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        launcher.launch(intent);
    }

}
