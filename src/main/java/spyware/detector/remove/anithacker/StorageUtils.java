/*
 * Groups storage helpers for requesting file access, checking it, measuring device storage and
 * folder sizes, deleting directory trees and hex-encoding bytes, plus small holder types for their
 * results. The permission dialog registers a result launcher that matches the API level. It passes
 * the caller's callback both to the result handler and to the OK button's listener, together with
 * the launcher. getStorageSpace sums total and free bytes over all storage volumes on API 26+ and
 * reads the external storage directory on older versions.
 */
package spyware.detector.remove.anithacker;

import android.Manifest;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import callbacks.ManageStorageResultCallback;

import com.applovin.exoplayer2.a.n0_2;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import spyware.detector.remove.antihacker.R;

import app.ui.AllFilesAccessClickListener;
import app.ui.DismissAndFinishClickListener;
import app.ui.PermissionRequestDialog;

public final class StorageUtils {
    /**
     * Lookup table for toHex: index n gives the hex digit for the 4-bit value n.
     */
    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /**
     * Must be called before the activity reaches STARTED, because registerForActivityResult throws
     * after that point. Each call registers a new launcher and builds a new dialog.
     */
    public static void showStoragePermissionDialog(AppCompatActivity eh, final PermissionCallback callback) {
        ActivityResultContract contract;
        ActivityResultCallback listener;
        // From API 30 (R) a generic start-for-result contract is registered, matching the
        // all-files-access check used on those versions. Older versions request a runtime
        // permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            contract = new ActivityResultContracts.StartActivityForResult();
            listener = new ManageStorageResultCallback(callback);
        } else {
            contract = new ActivityResultContracts.RequestPermission();
            listener = new n0_2(callback);
        }
        ActivityResultLauncher launcher = eh.registerForActivityResult(contract, listener);

        PermissionRequestDialog dialog = new PermissionRequestDialog(eh);
        dialog.addPermission(eh.getString(R.string.dialog_permission_files));

        AllFilesAccessClickListener listenerOK = new AllFilesAccessClickListener(dialog,eh,callback,launcher);
        dialog.findViewById(R.id.dialog_button_ok).setOnClickListener(listenerOK);
        DismissAndFinishClickListener listenerClose = new DismissAndFinishClickListener(dialog,eh);
        dialog.findViewById(R.id.dialog_button_close).setOnClickListener(listenerClose);

        dialog.show();
    }

    /**
     * Calls exactly one of the two callback methods, synchronously, depending on the
     * all-files-access state. Precondition: API 30 or higher, because
     * Environment.isExternalStorageManager was added at that level.
     */
    public static void runWithStorageAccess(final PermissionCallback callback) {
        if (Environment.isExternalStorageManager()) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /**
     * Each byte becomes two uppercase digits, high nibble first. For byte 0xAF, num is 175;
     * 175>>>4 = 10 gives 'A' and 175&0x0F = 15 gives 'F'. An empty array yields an empty string.
     */
    public static String toHex(byte[] bytes) {
        char[] hex = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF maps negative bytes to 0..255, so the shifted value always stays
            // within the 16-entry table.
            int num = bytes[j] & 0xFF;
            hex[2 * j] = HEX_CHARS[num >>> 4];
            hex[2 * j + 1] = HEX_CHARS[num & 0x0F];
        }
        return new String(hex);
    }

    /**
     * Works depth-first, removing children before their directory, because File.delete fails on a
     * non-empty directory. A missing path returns at once. If listFiles returns null, the method
     * goes straight to deleting the entry itself.
     */
    public static void deleteRecursively(File entry) {
        if (!entry.exists()) {
            return;
        }
        if (entry.isDirectory()) {
            File[] files = entry.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f != null) {
                        if (f.isDirectory()) {
                            deleteRecursively(f);
                        } else {
                            f.delete();
                        }
                    }
                }
            }
        }
        entry.delete();
    }

    /**
     * Sizes are in bytes. On API 26+ every storage volume is summed, and a volume whose lookup
     * throws adds nothing while the loop moves on to the next. The totals therefore cover only the
     * volumes that answered.
     */
    public static StorageUtils.StorageSpace getStorageSpace(Context context) {
        long totalBytes = 0L, freeBytes = 0L;
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            StorageStatsManager statsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
            List<StorageVolume> volumes = storageManager.getStorageVolumes();
            for (StorageVolume volume : volumes) {
                String uuidStr = volume.getUuid();
                try {
                    // A null UUID marks the primary shared volume, which StorageStatsManager
                    // queries through UUID_DEFAULT.
                    if (uuidStr == null) {
                        totalBytes += statsManager.getTotalBytes(StorageManager.UUID_DEFAULT);
                        freeBytes += statsManager.getFreeBytes(StorageManager.UUID_DEFAULT);
                    } else {
                        // Other volumes are queried through the hidden service behind StorageStatsManager.
                        Field field = statsManager.getClass().getDeclaredField("mService");
                        field.setAccessible(true);
                        Object service = field.get(statsManager);
                        Method getTotalBytes = service.getClass().getDeclaredMethod("getTotalBytes", String.class, String.class);
                        Method getFreeBytes = service.getClass().getDeclaredMethod("getFreeBytes", String.class, String.class);
                        // Total is added before free is queried. If the free call then throws,
                        // that volume counts toward the total only.
                        totalBytes += (Long) getTotalBytes.invoke(service, uuidStr, context.getPackageName());
                        freeBytes += (Long) getFreeBytes.invoke(service, uuidStr, context.getPackageName());
                    }
                } catch (Exception ignored) {
                }
            }
        } else {
            File sdcard = Environment.getExternalStorageDirectory();
            StatFs statfs = new StatFs(sdcard.getAbsolutePath());
            // Size is block count times block size: 1,000,000 blocks of 4096 bytes give
            // 4,096,000,000 total. Free counts only the blocks available to apps.
            totalBytes = statfs.getBlockCountLong() * statfs.getBlockSizeLong();
            freeBytes = statfs.getAvailableBlocksLong() * statfs.getBlockSizeLong();
        }
        return new StorageUtils.StorageSpace(totalBytes, freeBytes);
    }

    /**
     * API 30+ checks all-files access; older versions check the write-external-storage runtime
     * permission.
     */
    public static boolean hasStorageAccess(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Holds the size of one file, or of a whole directory tree summed breadth-first through a
     * queue. A missing path gives 0.
     */
    public final static class FileSize {
        public final File file;
        public final long size;
        public FileSize(File f) {
            file = f;
            long totalSize = 0;
            if (file.exists()) {
                if (file.isDirectory()) {
                    LinkedList<File> children = new LinkedList<>();
                    // The queue starts with the root directory. Each directory taken from it adds
                    // its children's lengths and queues its child directories.
                    children.add(f);
                    while (!children.isEmpty()) {
                        File child = children.remove(0);
                        if (!child.exists()) {
                            continue;
                        }
                        File[] paths = child.listFiles();
                        // A directory that cannot be listed (null) or is empty adds nothing.
                        if (paths == null || paths.length == 0) {
                            continue;
                        }
                        for (File cf : paths) {
                            // Every child's length is added, directories included, and a
                            // directory's reported length depends on the file system. A folder
                            // holding two 100-byte files adds 200 plus that amount.
                            totalSize += cf.length();
                            if (cf.isDirectory()) {
                                children.add(cf);
                            }
                        }
                    }
                } else {
                    totalSize = file.length();
                }
            }
            size = totalSize;
        }
    }

    /**
     * Collects FileSize results. totalSize and extraSize start at 0, and addFile does not change
     * them.
     */
    public static final class FileSizeSummary {
        public final ArrayList<StorageUtils.FileSize> files;
        public long totalSize;
        public long extraSize;

        public FileSizeSummary() {
            files = new ArrayList<>();
            totalSize = 0;
            extraSize = 0;
        }

        public final void addFile(StorageUtils.FileSize fileSize) {
            files.add(fileSize);
        }
    }

    public static final class StorageSpace {
        public long totalBytes;
        public long freeBytes;
        public long usedBytes;
        public StorageSpace(long totalBytes, long freeBytes) {
            this.totalBytes = totalBytes;
            this.freeBytes = freeBytes;
            // Used space is derived: 64 GB total with 20 GB free gives 44 GB used.
            usedBytes = totalBytes - freeBytes;
        }
    }

    /**
     * Implements Serializable, so it can be put in a Bundle or Intent; the nested ArrayLists and
     * Files are serializable as well.
     */
    public static final class ScanState implements Serializable {
        public ArrayList<ArrayList<File>> entries;
        public int depth;
        public long count;

        public ScanState() {
            entries = new ArrayList<>();
            depth = 0;
            count = 0;
        }
    }

    /**
     * Result hook for the storage-access helpers: one of its two methods runs, depending on
     * whether access was granted.
     */
    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }
}
