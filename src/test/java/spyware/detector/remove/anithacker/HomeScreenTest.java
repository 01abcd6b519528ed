/*
 * Robolectric tests for the home screen (MainActivity), the settings screen and the success
 * screen. Each test builds an activity, clicks a view and checks which screen it starts, using
 * next() to read the class name of the next started intent. home() writes the onboarding flag
 * before the activity is built, because the activity reads that flag while it starts up. The
 * drawer test uses settle() to step the slide animation by hand, since no frames are drawn under
 * Robolectric.
 */
package spyware.detector.remove.anithacker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.google.android.material.tabs.TabLayout;
import com.sdk.onboardlibrary.OnBoardActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import spyware.detector.remove.anithacker.applocker.LockAppsActivity;
import spyware.detector.remove.anithacker.emailchecker.EmailChecker1Activity;
import spyware.detector.remove.anithacker.memorycleaner.MemoryCleanerActivity;
import spyware.detector.remove.anithacker.tests.TestsActivity;
import spyware.detector.remove.antihacker.R;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * commit() writes the flag synchronously before setup(), so the "onboard" file already holds
     * "shown" when onCreate reads it. idleMainLooper then runs work the activity posted during
     * setup, such as filling in the score and the cards.
     */
    private MainActivity home(boolean onboarded) {
        app.getSharedPreferences("onboard", 0).edit().putBoolean("shown", onboarded).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Pops one intent from the shadow's queue of started activities, so each call consumes one.
     * Two clicks in a row therefore need two calls. It returns null when nothing was started.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String text(Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The status label of a card is its first child, so this reads the text the card shows rather
     * than the card's own view.
     */
    private static String cardState(Activity activity, int id) {
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).getText().toString();
    }

    @Test
    public void scoreFromThePrefs() {
        long now = System.currentTimeMillis();
        // Three checks get a scan time of now. The email check is stamped 25 hours back, so that
        // one scan is older than a day.
        for (String check : new String[] {"full_protection", "permission_scanner", "hidden_apps"}) {
            app.getSharedPreferences(check, 0).edit().putLong("last_scan", now).commit();
        }
        app.getSharedPreferences("email_checker", 0).edit().putLong("last_scan", now - 25 * 3600 * 1000L).commit();
        // With one stale check out of four, the expected result is 80% on the shield, the
        // mid-level security text, progress 80, "OK" on the hidden-apps card and "Search" on the
        // email card.
        MainActivity activity = home(true);
        assertEquals("80%", text(activity, R.id.txt_shield));
        assertEquals(activity.getString(R.string.security_mid), text(activity, R.id.txt_security));
        assertEquals(80, ((ProgressBar) activity.findViewById(R.id.progress)).getProgress());
        assertEquals(activity.getString(R.string.btn_ok), cardState(activity, R.id.btn_hidden_apps));
        assertEquals(activity.getString(R.string.btn_search), cardState(activity, R.id.btn_check_email));
    }

    @Test
    public void cardOpensItsScanner() {
        MainActivity activity = home(true);
        activity.findViewById(R.id.btn_check_email).performClick();
        assertEquals(EmailChecker1Activity.class.getName(), next(activity));
    }

    @Test
    public void tabsAndSettingsButton() {
        MainActivity activity = home(true);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(activity.getString(R.string.tab_tools), tabs.getTabAt(2).getText().toString());
        // Switches to page 1 without animation, and idleMainLooper lets the pager attach that page
        // before btn_tests is looked up.
        activity.viewPager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btn_tests).performClick();
        assertEquals(TestsActivity.class.getName(), next(activity));
        activity.findViewById(R.id.btn_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), next(activity));
    }

    /** Runs the drawer's slide animation frame by frame (nothing draws frames here). */
    private static void settle(MainActivity activity) {
        // 60 frames of 16 ms each give about 960 ms of simulated time. computeScroll advances the
        // drawer's scroller on each frame, which drawing would normally do.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.drawerLayout.computeScroll();
        }
    }

    @Test
    public void drawerOpensFromHomeAndClosesOnBack() {
        MainActivity activity = home(true);
        // A menu item with android.R.id.home stands for a tap on the toolbar's home button, which
        // should open the drawer.
        MenuItem homeItem = new RoboMenuItem(android.R.id.home);
        assertTrue(activity.onOptionsItemSelected(homeItem));
        settle(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Back while the drawer is open closes the drawer; isFinishing staying false shows the
        // activity was not closed as well.
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.drawer_applock).performClick();
        assertEquals(LockAppsActivity.class.getName(), next(activity));
        activity.findViewById(R.id.drawer_boost).performClick();
        Intent boost = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemoryCleanerActivity.class.getName(), boost.getComponent().getClassName());
        // The boost entry reuses MemoryCleanerActivity and tells it which mode to use through the
        // "type" extra.
        assertEquals("booster", boost.getStringExtra("type"));
    }

    @Test
    public void onboardingOpensOnlyWhileNotShown() {
        // Not onboarded: OnBoardActivity is started. Onboarded: nothing is started at all.
        assertEquals(OnBoardActivity.class.getName(), next(home(false)));
        assertNull(next(home(true)));
    }

    @Test
    public void settingsRowsOpenTheirLinks() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.settings_privacy).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(activity.getString(R.string.url_privacy), page.getDataString());
        activity.findViewById(R.id.settings_feedback).performClick();
        // The feedback row wraps its mail intent in another intent under EXTRA_INTENT, as a
        // chooser does, so the mailto address is read from the inner intent.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:" + activity.getString(R.string.feedback_email), mail.getDataString());
    }

    @Test
    public void successShowsTheNewTextOnASecondStart() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SuccessActivity.start(caller, "first");
        ActivityController<SuccessActivity> controller =
                Robolectric.buildActivity(SuccessActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        assertEquals("first", text(controller.get(), R.id.txt_success));
        SuccessActivity.start(caller, "second");
        // newIntent hands a second intent to the same SuccessActivity instance; the text must
        // change to "second" instead of keeping the one set at creation.
        controller.newIntent(shadowOf(caller).getNextStartedActivity());
        assertEquals("second", text(controller.get(), R.id.txt_success));
    }
}
