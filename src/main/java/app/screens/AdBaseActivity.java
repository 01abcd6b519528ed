/*
 * Base activity that ties screens to interstitial ads. Back presses go through AdHelper before the
 * inherited navigation, and each resume may show a loaded interstitial and then preloads the next.
 * The shared state lives in InterstitialManager's static fields, so one ad and one isShowing flag
 * serve every activity. Subclasses that need plain back navigation reach it through
 * superBackPressed.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import app.ads.AdConfig;
import app.ads.InterstitialManager;
import app.ads.InterstitialShowCallback;
import androidx.appcompat.app.AppCompatActivity;
import app.helper.AdHelper;

@SuppressLint("Registered")
public class AdBaseActivity extends AppCompatActivity {

    public boolean shouldReset = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {

        // The action handed to AdHelper is ActionRunnable kind 0, which calls superBackPressed and
        // so avoids re-entering this override.
        AdHelper.showInterstitialThen(AdBaseActivity.this, true, new ActionRunnable(this, 0));
    }

    public final void setStatusBarColor(final String color) {

        Window w = AdBaseActivity.this.getWindow();
        w.setStatusBarColor(Color.parseColor(color));
    }

    @Override
    public void onResume() {

        super.onResume();

        // Without an interstitial id no show is attempted, but the preload below still runs.
        if (AdConfig.interstitialId != null) {

            if (InterstitialManager.interstitialAd == null) {

                Log.d("MYTAG (AdHelper)", "No inter to show!");
            } else if (InterstitialManager.isShowing) {

                Log.d("MYTAG (AdHelper)", "Inter is shown right now!");
            } else {
                boolean isLaunchedFromPush = false;
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    // Either push extra marks a launch from a notification, which suppresses the
                    // ad on any resume while that intent is current.
                    if (extras.containsKey("billing_push_text") || extras.containsKey("billing_push_offer")) {
                        isLaunchedFromPush = true;
                    }
                }
                if (isLaunchedFromPush) {
                    Log.d("MYTAG (AdHelper)", "Not showing when launched from push!");
                } else {
                    // isShowing is set before show, so a second resume during display takes the
                    // shown-right-now branch.
                    InterstitialManager.isShowing = true;
                    InterstitialManager.interstitialAd.setCallback(new InterstitialShowCallback(this));
                    InterstitialManager.interstitialAd.show(this);
                }
            }
        }

        // Runs on every resume, including right after a show has started.
        InterstitialManager.preload(this);
    }

    // Lets other classes run the inherited back navigation without the ad step.
    public static void superBackPressed(final AdBaseActivity activity) {

        activity.superOnBackPressed();
    }

    @Override
    public final void finish() {

        super.finish();
        if (shouldReset) {
            shouldReset = false;
        }
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
        if (shouldReset) {
            shouldReset = false;
        }
    }

    /**
     * Reached only through superBackPressed. It calls AppCompatActivity's implementation and bypasses
     * the ad step.
     */
    private void superOnBackPressed() {

        super.onBackPressed();
    }
}
