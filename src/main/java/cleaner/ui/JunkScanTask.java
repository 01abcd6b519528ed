/*
 * Scans the external cache, files and media directories of every installed app, sums their sizes
 * and then starts the count-up animation on the main thread. Each of this app's own directory
 * paths is turned into another app's path by replacing this app's package name with that app's.
 * Each directory that exists and has a non-zero size is added to one FileSizeSummary. Cache sizes
 * go into totalSize, and files and media sizes go into extraSize. The summary is then passed on
 * with the animation for the later steps.
 */
package cleaner.ui;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;

import app.AppInfo;
import app.AppUtils;
import spyware.detector.remove.anithacker.StorageUtils;
import spyware.detector.remove.anithacker.filecleaner.FileCleaner1Activity;

// task che viene avviato durante l'analizzazione dei file
public final class JunkScanTask implements Runnable {
    public final FileCleaner1Activity activity;

    public JunkScanTask(FileCleaner1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final char[] extraRemoveCandidates = StorageUtils.HEX_CHARS;
        final String appFilename = activity.getPackageName();
        // These arrays can hold null entries for storage volumes that are not available, which is
        // why each loop below checks for null.
        final File[] externalCacheDirs = activity.getExternalCacheDirs();
        final File[] obb = activity.getExternalFilesDirs(null);
        final File[] externalMediaDirs = activity.getExternalMediaDirs();
        StorageUtils.FileSizeSummary cacheTotals = new StorageUtils.FileSizeSummary();
        for (final AppInfo app : AppUtils.getInstalledApps(activity)) {
            final String replacement = app.packageName;
            for (final File file : externalCacheDirs) {
                if (file != null) {
                    // String replace swaps every occurrence of this app's package name, so
                    // .../Android/data/<own>/cache becomes .../Android/data/<other>/cache. If the
                    // list includes this app, its own path stays unchanged.
                    String newPath = file.getAbsolutePath().replace(appFilename, replacement);
                    File filePointer = new File(newPath);
                    if (filePointer.exists()) {
                        Log.d("MYTAG", "Dir exists: " + filePointer.getAbsolutePath());
                        StorageUtils.FileSize fileSize = new StorageUtils.FileSize(filePointer);
                        // Directories of size zero are skipped, so they do not change the totals
                        // or enter the summary.
                        if (fileSize.size > 0) {
                            cacheTotals.addFile(fileSize);
                            cacheTotals.totalSize += fileSize.size;
                        }
                    }
                }
            }
            for (final File file : obb) {
                if (file != null) {
                    String newPath = file.getAbsolutePath().replace(appFilename, replacement);
                    File filePointer = new File(newPath);
                    if (filePointer.exists()) {
                        StorageUtils.FileSize fileSize = new StorageUtils.FileSize(filePointer);
                        if (fileSize.size > 0) {
                            cacheTotals.addFile(fileSize);
                            cacheTotals.extraSize += fileSize.size;
                        }
                    }
                }
            }
            for (final File file : externalMediaDirs) {
                if (file != null) {
                    String newPath = file.getAbsolutePath().replace(appFilename, replacement);
                    File filePointer = new File(newPath);
                    if (filePointer.exists()) {
                        StorageUtils.FileSize fileSize = new StorageUtils.FileSize(filePointer);
                        if (fileSize.size > 0) {
                            cacheTotals.addFile(fileSize);
                            cacheTotals.extraSize += fileSize.size;
                        }
                    }
                }
            }
        }
        // The byte sum is divided by 1,000,000 and truncated to whole megabytes, so 3,999,999
        // bytes gives 3.
        int startSize = (int) ((cacheTotals.totalSize + cacheTotals.extraSize) / 1000000);
        // aggiunge 1 sec di delay e avvia l'animazione con la dimensione totale in MB
        Handler nextActivity = new Handler(Looper.getMainLooper());
        // A handler bound to the main looper runs the animator on the UI thread, whatever thread
        // runs this task.
        nextActivity.postDelayed(new CountAnimationStarter(activity, startSize, cacheTotals), 1000);
    }
}
