/*
 * Robolectric tests of shared screen behaviour around the interstitial. They cover showing it on
 * resume, skipping it when the intent carries "billing_push_text" or "billing_push_offer", showing
 * it on back before leaving, and asking for confirmation on back in the e-mail checker. A
 * RecordingAd placed in the static InterstitialManager slot counts how often it is shown.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import admodel.AdListener;
import ads.AdLoader;
import app.ads.InterstitialManager;
import spyware.detector.remove.anithacker.InformationActivity;
import spyware.detector.remove.anithacker.emailchecker.EmailChecker1Activity;
import spyware.detector.remove.antihacker.R;

@RunWith(RobolectricTestRunner.class)
public class ScreenBaseTest {

    /** A loaded interstitial that records being shown and closes at once. */
    static final class RecordingAd extends AdLoader {
        /**
         * The number of show calls; listener is whatever the screen last passed to setCallback.
         */
        int shown;
        AdListener listener;

        @Override
        public AdListener getAdListener() {
            return listener;
        }

        @Override
        public void setCallback(AdListener listener) {
            this.listener = listener;
        }

        /**
         * Fires shown and dismissed at once, so the screen's after-ad path runs inside the same
         * call. setCallback must have been called first, or listener is null here.
         */
        @Override
        public void show(Activity activity) {
            shown++;
            listener.onAdShown();
            listener.onAdDismissed();
        }
    }

    private RecordingAd ad;

    /**
     * A new ad each test, and isShowing cleared, because InterstitialManager's fields are static
     * and outlive a test.
     */
    @Before
    public void loadAd() {
        ad = new RecordingAd();
        InterstitialManager.interstitialAd = ad;
        InterstitialManager.isShowing = false;
    }

    /**
     * setClass fills in the component, so callers pass an intent carrying only extras; setup runs
     * create, start and resume.
     */
    private static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(ApplicationProvider.getApplicationContext(), type)).setup();
    }

    @Test
    public void resumeShowsLoadedInterstitialAndDeviceFacts() {
        InformationActivity activity = start(InformationActivity.class, new Intent()).get();
        // Exactly one show, from resume.
        assertEquals(1, ad.shown);
        // The dismiss resets isShowing.
        assertFalse(InterstitialManager.isShowing);
        // The resolution reads like width x height in digits, and Robolectric's default
        // configuration is portrait.
        assertTrue(((TextView) activity.findViewById(R.id.txt_screen_resolution)).getText().toString().matches("\\d+x\\d+"));
        assertEquals(activity.getString(R.string.info_screen_portrait), ((TextView) activity.findViewById(R.id.txt_screen_orientation)).getText().toString());
    }

    @Test
    public void billingPushExtraSkipsInterstitial() {
        // With "billing_push_text" in the intent, resume shows nothing.
        start(InformationActivity.class, new Intent().putExtra("billing_push_text", "x"));
        assertEquals(0, ad.shown);
    }

    @Test
    public void backShowsInterstitialThenLeaves() {
        InformationActivity activity = start(InformationActivity.class, new Intent().putExtra("billing_push_offer", "x")).get();
        activity.onBackPressed();
        // A count of 1 after back means the "billing_push_offer" extra also kept resume from
        // showing the ad.
        assertEquals(1, ad.shown);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnScannerAsksFirst() {
        EmailChecker1Activity activity = start(EmailChecker1Activity.class, new Intent().putExtra("billing_push_offer", "x")).get();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // OK closes the dialog and keeps the screen open.
        dialog.findViewById(R.id.dialog_button_ok).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // A second back opens a new dialog, and Cancel is the button that leaves.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
