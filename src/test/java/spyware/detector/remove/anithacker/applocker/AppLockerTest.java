/*
 * Robolectric tests for the app locker. They cover choosing apps in LockAppsActivity and starting
 * LockerService, the permission dialog and the result of denying it, and saving a pattern in
 * LockActivity. They also cover LockerService bringing up LockOverlayActivity when a locked app
 * moves to the front, and the overlay checking the pattern. The screens share state through two
 * preference files: APPLOCK_GENERAL holds the pattern as a string of node indices, and
 * APPLOCK_APPS maps each locked package to a long.
 */
package spyware.detector.remove.anithacker.applocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import app.TestApps;
import spyware.detector.remove.antihacker.R;

@RunWith(RobolectricTestRunner.class)
public class AppLockerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Grants overlay drawing and usage-stats access, so LockAppsActivity goes straight to the list
     * instead of showing the permission dialog.
     */
    private void grantPermissions() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @Test
    public void chosenAppsAreSavedAndTheLockerStarts() throws Exception {
        grantPermissions();
        // A saved pattern keeps LockAppsActivity from first sending the user to LockActivity to
        // draw one.
        prefs("APPLOCK_GENERAL").edit().putString("pattern", "0125").commit();
        TestApps.install("com.example.mail", true, false, 1);
        TestApps.install("com.example.bank", true, false, 1);
        TestApps.install("com.example.game", true, false, 1);
        LockAppsActivity activity = Robolectric.buildActivity(LockAppsActivity.class).setup().get();
        // The app list loads off the main thread, so the test waits until all three installed apps
        // are rows.
        TestApps.await(() -> activity.adapter.getItemCount() == 3);

        assertEquals("3 apps", activity.numAppsText.getText().toString());
        RecyclerView list = activity.findViewById(R.id.installed_apps_list);
        // Clicking rows 0 and 2 selects them, which enables the start button.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(activity.startButton.isEnabled());
        activity.startButton.performClick();

        // Only the two chosen packages are stored, each with 0. The overlay replaces that value
        // with a positive one when the right pattern is drawn.
        assertEquals(2, prefs("APPLOCK_APPS").getAll().size());
        assertEquals(0L, prefs("APPLOCK_APPS").getLong(activity.adapter.getItem(2).info.packageName, -1));
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(LockerService.class.getName(), service.getComponent().getClassName());
        assertEquals("Turn off", activity.startButton.getText().toString());
    }

    @Test
    public void missingPermissionsAreAskedForAndStillDeniedCloses() {
        // Usage access is refused and overlay permission is not granted here, so the dialog lists
        // 2 missing permissions.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // Registers a settings screen for the overlay-permission action, so the activity's request
        // resolves and is recorded.
        TestApps.activity(new ComponentName("com.android.settings", "Overlay"),
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Intent.CATEGORY_DEFAULT, "package");
        ActivityController<LockAppsActivity> controller = Robolectric.buildActivity(LockAppsActivity.class).setup();
        LockAppsActivity activity = controller.get();
        // no pattern saved yet: drawing one comes first
        assertEquals(LockActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.dialog_permissions_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        dialog.findViewById(R.id.dialog_button_ok).performClick();
        assertFalse(dialog.isShowing());

        org.robolectric.shadows.ShadowActivity.IntentForResult request =
                shadowOf(activity).getNextStartedActivityForResult();
        // Request code 333 is the permission request; answering RESULT_CANCELED means it is still
        // denied, and the activity finishes.
        assertEquals(333, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawnPatternIsSaved() {
        LockActivity activity = Robolectric.buildActivity(LockActivity.class).setup().get();
        // Drawing nodes 0, 1, 2, 5 is stored as the string "0125".
        TestApps.draw(activity.patternLockView, 0, 1, 2, 5);

        assertEquals("0125", prefs("APPLOCK_GENERAL").getString("pattern", null));
        assertEquals("Pattern saved", activity.lockText.getText().toString());
        assertFalse(activity.isFinishing());
        // The activity finishes only after a delay: it is still open right after saving, and
        // finishing after 800 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockedAppComingToTheFrontBringsUpTheOverlay() throws Exception {
        prefs("APPLOCK_APPS").edit().putLong("com.example.bank", 0L).commit();
        // create() alone must already have put the service in the foreground with a notification.
        LockerService service = Robolectric.buildService(LockerService.class).create().get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addEvent(
                "com.example.bank", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);

        // onHandleIntent keeps looping while running is true, so it runs on its own thread. The
        // test clears running, then joins that thread.
        Thread loop = new Thread(() -> service.onHandleIntent(null));
        loop.start();
        Intent[] started = new Intent[1];
        // A one-slot array lets the lambda store the intent it found, because lambdas cannot
        // assign local variables.
        TestApps.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        service.running = false;
        loop.join();

        assertEquals(LockOverlayActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("com.example.bank", started[0].getStringExtra("package"));
    }

    @Test
    public void rightPatternUnlocksAndWrongOneClears() {
        prefs("APPLOCK_GENERAL").edit().putString("pattern", "0125").commit();
        Intent intent = new Intent(app, LockOverlayActivity.class).putExtra("package", "com.example.bank");
        LockOverlayActivity activity = Robolectric.buildActivity(LockOverlayActivity.class, intent).setup().get();

        // Nodes 0, 4, 8 differ from "0125": the text asks the user to try again, the overlay stays
        // open and no unlock value is written.
        TestApps.draw(activity.patternLockView, 0, 4, 8);
        assertEquals("Wrong pattern, try again", activity.lockText.getText().toString());
        assertFalse(activity.isFinishing());
        assertEquals(-1L, prefs("APPLOCK_APPS").getLong("com.example.bank", -1L));

        TestApps.draw(activity.patternLockView, 0, 1, 2, 5);
        assertEquals("Unlocked", activity.lockText.getText().toString());
        // The right pattern stores a positive value for the package and closes the overlay.
        assertTrue(prefs("APPLOCK_APPS").getLong("com.example.bank", 0L) > 0L);
        assertTrue(activity.isFinishing());
    }
}
