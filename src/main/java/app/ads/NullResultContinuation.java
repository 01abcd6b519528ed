package app.ads;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The SuccessContinuation that drops the previous result
 * (App's stored defaults, RemoteConfigFetchListener's fetch) and completes with null.
 */
public final class NullResultContinuation implements SuccessContinuation {
    public static final NullResultContinuation INSTANCE = new NullResultContinuation();

    @Override
    public final Task then(Object obj) {
        return Tasks.forResult(null);
    }
}
