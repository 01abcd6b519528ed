/*
 * Runs on a worker thread for a DuplicateSearch1Activity and finds files with identical content on
 * external storage. Only lengths shared by two or more files are read and hashed. Progress and the
 * final display reach the main thread only through the activity's mainHandler, and showGroups
 * fills the list screen there. The activity's shouldReset flag is shared state that is polled
 * throughout, and clearing it from elsewhere abandons both the search and its display.
 */
package app.cleaner;

import android.os.Environment;
import android.text.format.Formatter;
import android.util.Pair;

import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import spyware.detector.remove.anithacker.PathFileList;
import spyware.detector.remove.anithacker.RootFileList;
import spyware.detector.remove.anithacker.SingleFileList;
import spyware.detector.remove.anithacker.StorageUtils;
import spyware.detector.remove.anithacker.duplicatesearch.DuplicateSearch1Activity;
import spyware.detector.remove.antihacker.R;

/**
 * Runnables under one class; kind chooses the owner's type. Kind 1, on a worker thread: the
 * duplicate search of a DuplicateSearch1Activity over the external storage.
 */
public final class DuplicateSearchTask implements Runnable {
    public final int kind;
    public final Object owner;

    public DuplicateSearchTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
            default:
                search((DuplicateSearch1Activity) this.owner);
                return;
        }
    }

    /**
     * Walks the storage breadth-first, groups files by size, then groups each size's files by
     * content digest. Every group of two or more is one duplicate group. Clearing the activity's
     * shouldReset (the screen going away) stops the walk.
     */
    private static void search(DuplicateSearch1Activity activity) {
        // Set before the walk starts. Any code that clears it makes the checks below return, both
        // during the walk and before the delayed display.
        activity.shouldReset = true;
        StorageUtils.ScanState state = new StorageUtils.ScanState();
        HashMap<Long, ArrayList<File>> bySize = new HashMap<>();
        RootFileList dirs = new RootFileList(Environment.getExternalStorageDirectory());
        // dirs works as a queue: remove(0) takes the oldest directory and subdirectories are
        // appended at the end, which makes the walk breadth-first.
        while (!dirs.isEmpty()) {
            if (!activity.shouldReset) {
                return;
            }
            File[] children = dirs.remove(0).listFiles();
            // listFiles returns null for a directory that can't be read, and that directory is
            // skipped together with its subtree.
            if (children == null) {
                continue;
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    dirs.add(child);
                    continue;
                }
                long size = child.length();
                // Empty files free nothing.
                if (size == 0) {
                    continue;
                }
                // Progress counts decimal megabytes and is posted only when a file crosses a
                // million-byte boundary. For example, 2,900,000 plus 200,000 gives 3,100,000, so
                // the count moves from 2 to 3 and 3 is posted.
                long megabytesBefore = state.count / 1000000;
                state.count += size;
                ArrayList<File> sameSize = bySize.get(size);
                if (sameSize == null) {
                    bySize.put(size, new SingleFileList(child));
                } else {
                    sameSize.add(child);
                }
                if (state.count / 1000000 != megabytesBefore) {
                    activity.mainHandler.post(new ProgressUpdater(activity, (int) (state.count / 1000000)));
                }
            }
        }
        for (ArrayList<File> sameSize : bySize.values()) {
            // A length held by only one file can't have a copy, so that file is never read or
            // hashed.
            if (sameSize.size() < 2) {
                continue;
            }
            HashMap<String, ArrayList<File>> byDigest = new HashMap<>();
            for (File file : sameSize) {
                if (!activity.shouldReset) {
                    return;
                }
                String digest = digest(file);
                // Files that fail to open or read are left out of every group.
                if (digest == null) {
                    continue;
                }
                ArrayList<File> sameContent = byDigest.get(digest);
                if (sameContent == null) {
                    byDigest.put(digest, new PathFileList(file));
                } else {
                    sameContent.add(file);
                }
            }
            for (ArrayList<File> group : byDigest.values()) {
                if (group.size() > 1) {
                    // Files sort by path, so group.get(0), the file that is kept, is the first
                    // path.
                    Collections.sort(group);
                    state.entries.add(group);
                }
            }
        }
        // Both posts go through mainHandler in order: the fade runs first, then the display half a
        // second later.
        activity.mainHandler.post(new ShimmerFadeTask(activity.contentFragment));
        activity.mainHandler.postDelayed(() -> showGroups(activity, state), 500L);
    }

    /**
     * Main thread: puts the list screen in the container and fills it. The first file of each
     * group (by path) is kept; the others are its copies, all selected for deletion.
     */
    private static void showGroups(DuplicateSearch1Activity activity, StorageUtils.ScanState state) {
        // Checked again because the screen may have been left during the delay.
        if (!activity.shouldReset) {
            return;
        }
        FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, activity.scanner);
        transaction.commit();
        // Runs the commit at once so that scanner is in place before its adapter and text are used
        // below.
        activity.fragmentManager.executePendingTransactions();
        DuplicateListFragment list = activity.scanner;
        long toFree = 0;
        for (ArrayList<File> group : state.entries) {
            ArrayList<DuplicateGroupAdapter.FileEntry> copies = new ArrayList<>();
            // Every file after the first counts as a copy. For a group of three 4 MB files, toFree
            // grows by 8 MB.
            for (File copy : group.subList(1, group.size())) {
                copies.add(new DuplicateGroupAdapter.FileEntry(copy));
                toFree += copy.length();
            }
            list.adapter.groups.add(new Pair<>(new DuplicateGroupAdapter.FileEntry(group.get(0)), copies));
        }
        list.adapter.notifyDataSetChanged();
        if (state.entries.isEmpty()) {
            list.totalSizeText.setText(R.string.duplicate_none);
        } else {
            list.totalSizeText.setText(activity.getString(R.string.duplicate_total, Formatter.formatShortFileSize(activity, toFree)));
        }
        list.deleteButton.setOnClickListener(new NavClickListener(activity, 0));
    }

    /**
     * MD5 of the file's content as hex text, or null when the file can't be read.
     */
    private static String digest(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Reads 64 KB at a time. read returns -1 at the end of the file, which stops the loop,
            // and try-with-resources closes the stream on every path.
            byte[] buffer = new byte[65536];
            int read;
            while ((read = in.read(buffer)) > 0) {
                md.update(buffer, 0, read);
            }
            return StorageUtils.toHex(md.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
