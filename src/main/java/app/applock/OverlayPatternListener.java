/*
 * Checks a pattern drawn on the lock overlay against the one stored under "pattern" in the
 * APPLOCK_GENERAL preferences. On a match it shows the success text, records the current time for
 * the overlay's package in APPLOCK_APPS and closes the overlay. On a mismatch it shows the failure
 * text and clears the drawing. Only onPatternDetected acts; the start, clear and cell-added events
 * do nothing.
 */
package app.applock;

import android.content.Context;
import android.content.SharedPreferences;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.utils.PatternLockUtils;

import java.util.List;

import patternlock.PatternListener;

import spyware.detector.remove.anithacker.applocker.LockOverlayActivity;
import spyware.detector.remove.antihacker.R;

public final class OverlayPatternListener implements PatternListener {

    public final LockOverlayActivity activity;

    public OverlayPatternListener(LockOverlayActivity overlayActivity) {
        activity = overlayActivity;
    }

    @Override
    public void onPatternStarted() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded() {
    }

    @Override
    public void onPatternDetected(List<PatternLockView.Dot> pattern) {
        String inputPattern = PatternLockUtils.patternToString(activity.patternLockView, pattern);
        SharedPreferences generalPrefs =
                activity.getSharedPreferences("APPLOCK_GENERAL", Context.MODE_PRIVATE);
        // With no pattern saved the default is null, and equals(null) is false, so every attempt
        // fails until a pattern has been set.
        String registeredPattern = generalPrefs.getString("pattern", null);
        if (inputPattern.equals(registeredPattern)) {
            activity.lockText.setText(R.string.applocker_success_key);
            String packageName = activity.packageName;
            SharedPreferences appsPrefs =
                    activity.getSharedPreferences("APPLOCK_APPS", Context.MODE_PRIVATE);
            SharedPreferences.Editor appsEditor = appsPrefs.edit();
            // The unlock time replaces the 0 written for this package when locking was turned on;
            // commit() finishes before finish() closes the overlay.
            appsEditor.putLong(packageName, System.currentTimeMillis());
            appsEditor.commit();
            activity.finish();
        } else {
            activity.lockText.setText(R.string.applocker_fail_key);
            // On a mismatch the activity stays open; only the failure text and the clearPattern()
            // call on the view follow.
            activity.patternLockView.clearPattern();
        }
    }
}
