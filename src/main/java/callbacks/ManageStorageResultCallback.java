package callbacks;

import androidx.activity.result.ActivityResultCallback;

import spyware.detector.remove.anithacker.StorageUtils;

/**
 * Result of the all-files-access settings page (API 30+): whatever the page returns, the access
 * itself decides which callback method runs.
 */
public final class ManageStorageResultCallback implements ActivityResultCallback {
    public final StorageUtils.PermissionCallback callback;

    public ManageStorageResultCallback(StorageUtils.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(Object result) {
        StorageUtils.runWithStorageAccess(callback);
    }
}
