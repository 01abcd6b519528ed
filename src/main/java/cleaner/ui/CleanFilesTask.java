/*
 * Runs the removal step. It reads the cache and file byte counts and the directory list from the
 * launching intent, shows their sum in megabytes, deletes each listed path, and one second later
 * starts the countdown from that sum.
 */
package cleaner.ui;

import android.content.Intent;

import java.io.File;
import java.util.ArrayList;

import spyware.detector.remove.anithacker.StorageUtils;
import spyware.detector.remove.anithacker.filecleaner.FileCleaner3Activity;

// task con l'intento di rimuovere i file
public final class CleanFilesTask implements Runnable {
    public final FileCleaner3Activity activity;

    public CleanFilesTask(FileCleaner3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = activity.getIntent();
        long cacheSize = intent.getLongExtra("KEY_CACHE", 0);
        // Each count is divided by 1E06 on its own and only the sum is truncated, so 2,500,000 and
        // 1,700,000 bytes give 2.5 + 1.7 = 4.2, which shows as 4MB.
        int startSize = (int) (intent.getLongExtra("KEY_FILES", 0) / 1E06 + cacheSize / 1E06);
        activity.handler.post(() -> activity.progressText.setText(startSize + "MB"));
        ArrayList<String> file = intent.getStringArrayListExtra("KEY_DIRS");
        // With no list, the screen closes before any deletion or countdown.
        if (file == null) {
            activity.finish();
            return;
        }
        for (String name : file) {
            StorageUtils.deleteRecursively(new File(name));
        }
        activity.handler.postDelayed(new CountdownAnimationStarter(activity, startSize), 1000);
    }
}
