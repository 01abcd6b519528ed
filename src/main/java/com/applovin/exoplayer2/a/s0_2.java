/*
 * Holds three untyped objects whose meaning depends on the entry point: on task completion they
 * are an activity, a dialog and an optional follow-up runnable, and for invoke they are an
 * eventTime, a v_2 and an h_2 passed to a_2.l.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.v_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import spyware.detector.remove.antihacker.R;

public final class s0_2 implements p_2.a_2, OnCompleteListener {
    public final Object first;
    public final Object second;
    public final Object third;

    public s0_2(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onComplete(Task result) {
        Activity activity = (Activity) this.first;
        Dialog dialog = (Dialog) this.second;
        Runnable runnable = (Runnable) this.third;
        // The thanks toast and the dismissal run whatever the task's outcome, since result is
        // never read; the follow-up runs only if it was given and the activity is neither
        // destroyed nor finishing.
        Toast.makeText(activity, R.string.rate_us_thanks, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
        if (runnable != null && !activity.isDestroyed() && !activity.isFinishing()) {
            runnable.run();
        }
    }

    @Override
    public final void invoke(Object obj) {
        a_2.l((b_2.a_2) this.first, (v_2) this.second, (h_2) this.third, (b_2) obj);
    }
}
