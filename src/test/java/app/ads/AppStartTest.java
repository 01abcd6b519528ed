/*
 * Robolectric tests of what starting the app sets up: the config's ads flag, the interstitial
 * preload, the app-open ad when the app returns from the background, and the rate-us dialog in
 * settings. Results are read from static InterstitialManager and AdConfig fields and from logs
 * tagged AppOpenAdManager.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import config.ConfigComponent;
import configstore.ConfigSnapshot;
import core.SecurityScanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import spyware.detector.remove.anithacker.SettingsActivity;
import spyware.detector.remove.antihacker.R;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void clearAds() {
        // The ad state is static and outlives the app object of an earlier test.
        InterstitialManager.interstitialAd = null;
        // Also cleared so each test starts with no load marked in progress.
        InterstitialManager.isLoading = false;
    }

    /**
     * Matches on a substring of any message logged under the tag.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startActivatesConfigAndStartsAds_appOpenAdShowsOnReturn() {
        // A plain Activity is enough: the assertions expect the ad state to be set up without any
        // app screen.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // Runs the posted main-thread work so the load callbacks have fired before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdConfig.adsEnabled);
        assertNotNull(InterstitialManager.interstitialAd);
        assertTrue(logged("AppOpenAdManager", "App open ad loaded"));
        // Loading alone must not show the app-open ad.
        assertFalse(logged("AppOpenAdManager", "Showing app open ad"));

        // The app goes to the background and comes back.
        first.pause().stop();
        // Starting a second activity after the first was stopped counts as returning from the
        // background.
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(logged("AppOpenAdManager", "Showing app open ad"));
    }

    /**
     * The defaults store gets a snapshot with ads_enabled set to the string "false" before any
     * activity starts, and the test expects that to turn ads off.
     */
    @Test
    public void adsDisabledByConfigLoadNoAd() throws Exception {
        ((ConfigComponent) SecurityScanner.getInstance().container.get(ConfigComponent.class)).getDefault().defaultsStore
                .put(new ConfigSnapshot(new JSONObject().put("ads_enabled", "false"), ConfigSnapshot.DEFAULT_FETCH_TIME, new JSONArray(), new JSONObject()));
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdConfig.adsEnabled);
        assertNull(InterstitialManager.interstitialAd);
        // An empty log for the tag shows the app-open manager never even tried to load.
        assertTrue(ShadowLog.getLogsForTag("AppOpenAdManager").isEmpty());
    }

    @Test
    public void rateUsOpensDialogAndThanksWhenReviewEnds() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.settings_rateus).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Under Robolectric the in-app review fails at once (no Play Store): its end still thanks.
        dialog.findViewById(R.id.rate_us_rate).performClick();
        // Lets the review's completion callback run on the main looper before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.rate_us_thanks), ShadowToast.getTextOfLatestToast());
        // Ending the review also closes the dialog.
        assertFalse(dialog.isShowing());
    }
}
