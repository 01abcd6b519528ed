/*
 * Drives the three-screen file-cleaning flow under Robolectric against a fake installed package
 * whose external cache and files folders hold sparse files of known size. The scan screen passes
 * sizes and folder paths to the pick screen as intent extras. The pick screen leads to the
 * cleaning screen, which ends on the success screen. Each test starts one screen directly, with
 * the extras the screen before it would send. Work reaches the UI through the paused main looper,
 * so waitFor must pump that looper rather than only sleep. Storage access is faked through an
 * app-ops mode, which must be set before the scan screen starts.
 */
package spyware.detector.remove.anithacker.filecleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import spyware.detector.remove.anithacker.SuccessActivity;
import spyware.detector.remove.antihacker.R;

@RunWith(RobolectricTestRunner.class)
public class FileCleanerTest {
    private Application app;
    /**
     * External cache folder of the fake package, holding a.tmp and sub/b.tmp after setup.
     */
    private File cacheDir;
    /**
     * External files folder of the fake package, holding c.bin after setup.
     */
    private File filesDir;

    /** Runs the main looper until the condition holds (worker threads post to it). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 300 rounds, each sleeping 10 ms of real time and then advancing the main
        // looper by 100 ms of fake time, so it gives up after about 3 s real and 30 s fake time.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails the test if the condition still does not hold after the last round; a condition
        // that is already true returns without idling at all.
        assertTrue(done.getAsBoolean());
    }

    /** Grants or refuses all-files access, as the settings page would. */
    public static void setStorageAccess(Application app, boolean granted) {
        // Robolectric lists no external volume, which isExternalStorageManager() reads first.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        // The mode is keyed by this app's own uid and package name, so it applies to the app under
        // test and not to the fake junk package; MODE_ERRORED stands for refusal.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * Creates the folder and its parents if needed, then a file whose length is set with
     * setLength, so no bytes are written; an existing file of that name is grown or cut to the
     * length.
     */
    private static File sized(File dir, String name, long bytes) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.setLength(bytes);
        }
        return file;
    }

    /** An installed package whose external cache holds 3 MB and whose files folder holds 2 MB. */
    @Before
    public void installPackageWithJunk() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The source path points nowhere; the package exists only in Robolectric's package
        // manager.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.junky";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = "/nonexistent.apk";
        shadowOf(app.getPackageManager()).installPackage(info);
        String own = app.getPackageName();
        // String.replace swaps every occurrence of this app's package name in its own external
        // path for the junk package's name, giving the matching folder for that package.
        cacheDir = new File(app.getExternalCacheDir().getAbsolutePath().replace(own, info.packageName));
        filesDir = new File(app.getExternalFilesDir(null).getAbsolutePath().replace(own, info.packageName));
        // 1 MB here plus 2 MB in the sub folder makes 3 MB of cache; with the 2 MB files folder
        // the total is 5 MB.
        sized(cacheDir, "a.tmp", 1_000_000);
        sized(new File(cacheDir, "sub"), "b.tmp", 2_000_000);
        sized(filesDir, "c.bin", 2_000_000);
    }

    @Test
    public void scanShowsTotalAndOpensPickScreenWithSizesAndFolders() throws Exception {
        setStorageAccess(app, true);
        // setupActivity runs create, start and resume, and the scan is expected to start from
        // there.
        FileCleaner1Activity activity = Robolectric.setupActivity(FileCleaner1Activity.class);
        ShadowActivity shadow = shadowOf(activity);
        // The 5_000_000 bytes set up are expected to show as "5MB", with no decimal, on the scan
        // screen.
        waitFor(() -> "5MB".equals(activity.progressText.getText().toString()));
        // The scan screen is expected to finish itself once it has started the pick screen.
        waitFor(activity::isFinishing);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(FileCleaner2Activity.class.getName(), next.getComponent().getClassName());
        // A folder's size counts its entries' own lengths, the sub folder's too.
        assertEquals(3_000_000 + new File(cacheDir, "sub").length(), next.getLongExtra("KEY_CACHE", 0));
        // The files folder has no sub folder, so its total is only c.bin's 2_000_000 bytes.
        assertEquals(2_000_000, next.getLongExtra("KEY_FILES", 0));
        ArrayList<String> dirs = next.getStringArrayListExtra("KEY_DIRS");
        assertTrue(dirs.contains(cacheDir.getAbsolutePath()));
        assertTrue(dirs.contains(filesDir.getAbsolutePath()));
    }

    @Test
    public void tappingARowFlipsItsOwnBoxAndMovesTheTotal() {
        // Only the two sizes are passed; this screen is given no folder list.
        Intent intent = new Intent(app, FileCleaner2Activity.class)
                .putExtra("KEY_CACHE", 3_000_000L).putExtra("KEY_FILES", 2_000_000L);
        FileCleaner2Activity activity = Robolectric.buildActivity(FileCleaner2Activity.class, intent).setup().get();
        Button button = activity.findViewById(R.id.btn_delete_files);
        CheckBox caches = activity.findViewById(R.id.chk_caches);
        CheckBox files = activity.findViewById(R.id.chk_files);
        // On this screen 3_000_000 bytes shows with one decimal as "3.0MB", while the button's
        // count is whole megabytes of the checked rows: 3 + 2 = 5 with both rows checked at start.
        assertEquals("3.0MB", ((TextView) activity.findViewById(R.id.txt_caches_size)).getText().toString());
        assertEquals(app.getString(R.string.filecleaner_btn_clean, 5), button.getText().toString());

        // Clicking the row container, not the box itself, unchecks only the caches box and drops
        // the count from 5 to 2.
        activity.findViewById(R.id.container_caches).performClick();
        assertFalse(caches.isChecked());
        assertTrue(files.isChecked());
        assertEquals(app.getString(R.string.filecleaner_btn_clean, 2), button.getText().toString());

        // With both rows off the count falls to 0.
        activity.findViewById(R.id.container_files).performClick();
        assertFalse(files.isChecked());
        assertEquals(app.getString(R.string.filecleaner_btn_clean, 0), button.getText().toString());
        // Under 1 MB selected: the button only closes.
        button.performClick();
        // The screen finishes without starting the cleaning screen.
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cleanEmptiesTheFoldersAndEndsOnTheSuccessScreen() throws Exception {
        ArrayList<String> dirs = new ArrayList<>();
        dirs.add(cacheDir.getAbsolutePath());
        dirs.add(filesDir.getAbsolutePath());
        // The cleaning screen gets both folders as the scan would pass them, plus the same 3 MB
        // and 2 MB sizes.
        Intent intent = new Intent(app, FileCleaner3Activity.class).putStringArrayListExtra("KEY_DIRS", dirs)
                .putExtra("KEY_CACHE", 3_000_000L).putExtra("KEY_FILES", 2_000_000L);
        FileCleaner3Activity activity = Robolectric.buildActivity(FileCleaner3Activity.class, intent).setup().get();
        // waitFor keeps the looper running until the cleaning screen finishes, and only then are
        // the files checked.
        waitFor(activity::isFinishing);
        assertFalse(new File(cacheDir, "a.tmp").exists());
        // The file inside the sub folder is gone too, so the deletion reaches nested folders.
        assertFalse(new File(cacheDir, "sub/b.tmp").exists());
        assertFalse(new File(filesDir, "c.bin").exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(app.getString(R.string.filecleaner_success), next.getStringExtra("extra_text"));
    }

    @Test
    public void refusedStorageAccessClosesTheScreenAndKeepsTheFiles() throws Exception {
        setStorageAccess(app, false);
        // A resolve entry makes the all-files settings intent resolvable in Robolectric's package
        // manager, so the app has a page to open.
        Intent settings = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + app.getPackageName()));
        ResolveInfo settingsPage = new ResolveInfo();
        settingsPage.activityInfo = new android.content.pm.ActivityInfo();
        settingsPage.activityInfo.packageName = "com.android.settings";
        settingsPage.activityInfo.name = "AllFilesAccess";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(settings, settingsPage);

        FileCleaner1Activity activity = Robolectric.setupActivity(FileCleaner1Activity.class);
        // With access refused, the scan screen shows a dialog whose OK button is expected to send
        // the user to settings.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.dialog_button_ok).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.getAction());
        // Returns from settings with RESULT_CANCELED while access is still refused.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        // Five seconds of fake looper time lets any delayed work run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.isFinishing());
        // Both junk files remain, so nothing was cleaned without access.
        assertTrue(new File(cacheDir, "a.tmp").exists());
        assertTrue(new File(filesDir, "c.bin").exists());
    }
}
