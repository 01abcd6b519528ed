/*
 * Robolectric tests for the duplicate-file search on external storage. Setup writes seven files.
 * The activity's scanner fragment groups files with identical content into a kept file plus its
 * selected copies. Deleting removes the copies, leaves one file per group and ends on
 * SuccessActivity. Storage access and waiting reuse the helpers from FileCleanerTest.
 */
package spyware.detector.remove.anithacker.duplicatesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static spyware.detector.remove.anithacker.filecleaner.FileCleanerTest.setStorageAccess;
import static spyware.detector.remove.anithacker.filecleaner.FileCleanerTest.waitFor;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.util.Pair;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import app.cleaner.DuplicateGroupAdapter;
import spyware.detector.remove.anithacker.SuccessActivity;
import spyware.detector.remove.antihacker.R;

@RunWith(RobolectricTestRunner.class)
public class DuplicateSearchTest {
    private File root;

    private File write(String path, String content) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        return file;
    }

    /** Three copies of one content, two of another, and unique files (one the same size as a copy). */
    @Before
    public void files() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        setStorageAccess(app, true);
        root = Environment.getExternalStorageDirectory();
        // photo.jpg appears three times and notes.txt twice with equal bytes. other.jpg has the
        // same length as the photos but differs in one letter's case, so it must not join their
        // group.
        write("Download/photo.jpg", "AAAA content");
        write("DCIM/photo(1).jpg", "AAAA content");
        write("Pictures/old/photo.jpg", "AAAA content");
        write("Download/notes.txt", "BB notes");
        write("Documents/notes.txt", "BB notes");
        write("Download/other.jpg", "AAAA cOntent");
        write("Documents/unique.txt", "only once");
    }

    private DuplicateSearch1Activity searched() throws Exception {
        DuplicateSearch1Activity activity = Robolectric.setupActivity(DuplicateSearch1Activity.class);
        // The search runs off the main thread; the test waits until the scanner fragment is
        // attached and its adapter has rows.
        waitFor(() -> activity.scanner.isAdded() && activity.scanner.adapter.getItemCount() > 0);
        return activity;
    }

    private TreeSet<String> remaining() throws Exception {
        // A TreeSet of paths relative to root gives a sorted, order-independent list of the files
        // left.
        TreeSet<String> names = new TreeSet<>();
        Files.walk(root.toPath()).filter(Files::isRegularFile)
                .forEach(p -> names.add(root.toPath().relativize(p).toString()));
        return names;
    }

    @Test
    public void searchListsTwoGroupsWithTheirCopiesSelected() throws Exception {
        DuplicateGroupAdapter adapter = searched().scanner.adapter;
        assertEquals(2, adapter.groups.size());
        TreeSet<Integer> copyCounts = new TreeSet<>();
        // Each group is a Pair of the kept file and the list of its copies; every copy must start
        // selected, differ from the kept file and hold the same bytes.
        for (Object group : adapter.groups) {
            Pair pair = (Pair) group;
            File kept = ((DuplicateGroupAdapter.FileEntry) pair.first).file;
            List<DuplicateGroupAdapter.FileEntry> copies = (List) pair.second;
            copyCounts.add(copies.size());
            for (DuplicateGroupAdapter.FileEntry copy : copies) {
                assertTrue(copy.selected);
                assertFalse(copy.file.equals(kept));
                assertEquals(new String(Files.readAllBytes(kept.toPath())), new String(Files.readAllBytes(copy.file.toPath())));
            }
        }
        // The copy counts are 2 (photos) and 1 (notes); the TreeSet prints them as "[1, 2]"
        // whatever order the groups come in.
        assertEquals("[1, 2]", copyCounts.toString());
    }

    @Test
    public void deletingSelectedCopiesLeavesOneOfEachAndEndsOnSuccess() throws Exception {
        DuplicateSearch1Activity activity = searched();
        activity.scanner.deleteButton.performClick();
        waitFor(activity::isFinishing);
        TreeSet<String> left = remaining();
        // Seven files minus three copies leaves four: one photo, one notes.txt, other.jpg and
        // unique.txt.
        assertEquals(4, left.size());
        assertTrue(left.contains("Download/other.jpg"));
        assertTrue(left.contains("Documents/unique.txt"));
        assertEquals(1, left.stream().filter(n -> n.endsWith("notes.txt")).count());
        assertEquals(1, left.stream().filter(n -> n.contains("photo")).count());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.duplicate_success2), next.getStringExtra("extra_text"));
    }
}
