/*
 * Saves each completed pattern drawn on LockActivity as the unlock pattern, under the same
 * APPLOCK_GENERAL key that OverlayPatternListener compares against, then shows a success message
 * and closes the screen. Any detected pattern is accepted as drawn, with no confirmation step, and
 * overwrites the previous one. The start, clear and cell-added events are ignored.
 */
package app.applock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.utils.PatternLockUtils;

import java.util.List;

import patternlock.PatternListener;

import spyware.detector.remove.anithacker.applocker.LockActivity;
import spyware.detector.remove.antihacker.R;

public final class PatternSetListener implements PatternListener {

    public final LockActivity activity;

    public PatternSetListener(LockActivity lockActivity) {
        activity = lockActivity;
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
        String patternString = PatternLockUtils.patternToString(activity.patternLockView, pattern);
        SharedPreferences lockPrefs =
                activity.getSharedPreferences("APPLOCK_GENERAL", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = lockPrefs.edit();
        editor.putString("pattern", patternString);
        editor.commit();
        // display message and return to previous activity
        activity.lockText.setText(R.string.applocker_key_success);
        // Finishing 800 ms later on the main looper leaves the success text visible briefly; the
        // activity stays referenced until the delayed call runs.
        new Handler(Looper.getMainLooper()).postDelayed(activity::finish, 800);
    }
}
