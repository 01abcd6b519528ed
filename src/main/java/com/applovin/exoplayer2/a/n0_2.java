/*
 * One captured object serves two roles: as an activity result callback it routes a Boolean
 * permission result to the PermissionCallback, and as a listener callback it passes the captured
 * object as an eventTime to a_2.I.
 */
package com.applovin.exoplayer2.a;

import androidx.activity.result.ActivityResultCallback;

import com.applovin.exoplayer2.l.p_2;

import spyware.detector.remove.anithacker.StorageUtils;

public final class n0_2 implements p_2.a_2, ActivityResultCallback {
    public final Object captured;

    public n0_2(Object captured) {
        this.captured = captured;
    }

    @Override
    public final void onActivityResult(Object obj) {
        StorageUtils.PermissionCallback callback = (StorageUtils.PermissionCallback) this.captured;
        Boolean granted = (Boolean) obj;
        char[] chars = StorageUtils.HEX_CHARS;
        // Unboxing a null result throws NullPointerException before either callback runs.
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    @Override
    public final void invoke(Object obj) {
        a_2.I((b_2.a_2) this.captured, (b_2) obj);
    }
}
