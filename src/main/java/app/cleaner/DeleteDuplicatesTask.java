/*
 * Background job that deletes the checked duplicate files and then moves on to the success screen.
 * It gathers the files of selected FileEntry items from the adapter's groups and deletes them one
 * at a time, posting progress to the UI thread after each file. It stops early once the activity's
 * shouldReset flag is cleared. If it finishes, it posts the shimmer fade at 1 s and the success
 * screen at 1.6 s on the main handler.
 */
package app.cleaner;

import android.os.Handler;
import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import spyware.detector.remove.anithacker.duplicatesearch.DuplicateSearch1Activity;

public final class DeleteDuplicatesTask implements Runnable {
    public final DuplicateSearch1Activity activity;

    public DeleteDuplicatesTask(DuplicateSearch1Activity duplicateSearch1Activity) {
        this.activity = duplicateSearch1Activity;
    }

    @Override
    public final void run() {
        // This is the flag the loop polls; if other code clears it, deletion stops before the next
        // file.
        activity.shouldReset = true;
        DuplicateGroupAdapter duplicateGroupAdapter = activity.scanner.adapter;
        Objects.requireNonNull(duplicateGroupAdapter);
        ArrayList arrayList = new ArrayList();
        Iterator it = duplicateGroupAdapter.groups.iterator();
        while (it.hasNext()) {
            // Each group is a Pair whose second element is the entry list, and only those inner
            // lists are read here, so a head in pair.first is deleted only if it also appears in
            // its own list.
            Iterator entryIterator = ((List) ((Pair) it.next()).second).iterator();
            while (entryIterator.hasNext()) {
                DuplicateGroupAdapter.FileEntry fileEntry = (DuplicateGroupAdapter.FileEntry) entryIterator.next();
                if (fileEntry.selected) {
                    arrayList.add(fileEntry.file);
                }
            }
        }
        int size = arrayList.size();
        int count = 1;
        Iterator fileIterator = arrayList.iterator();
        while (fileIterator.hasNext()) {
            File file = (File) fileIterator.next();
            if (!activity.shouldReset) {
                return;
            }
            // Integer division gives the percent after this file: file 1 of 3 gives 33 and file 3
            // of 3 gives 100. An empty selection never enters the loop, so size is never zero
            // here.
            int percent = (count * 100) / size;
            activity.runOnUiThread(new ProgressStatusUpdater(activity, percent, count, size));
            file.delete();
            try {
                // The 5 ms pause runs once per file, so 200 files take at least one second.
                Thread.sleep(5L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            count++;
        }
        if (activity.shouldReset) {
            Handler handler = activity.mainHandler;
            ScanProgressFragment scanProgressFragment = activity.reporter;
            Objects.requireNonNull(scanProgressFragment);
            handler.postDelayed(new AnimationRunnable(scanProgressFragment, 0), 1000L);
            this.activity.mainHandler.postDelayed(new SuccessRunnable(this.activity, 0), 1600L);
        }
    }
}
