package com.applovin.exoplayer2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * R8 lambda holder with no captured owner: the SuccessContinuation that drops the previous result
 * (App's stored defaults, RemoteConfigFetchListener's fetch) and completes with null.
 */
public final class g0_2 implements SuccessContinuation {
    public static final g0_2 d = new g0_2();

    @Override
    public final Task then(Object obj) {
        return Tasks.forResult(null);
    }
}
