// Stand-in for Firebase Remote Config's activate step (a SuccessContinuation calling activate()).
package app.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class ActivateTask implements SuccessContinuation<Object, Boolean> {
    public final RemoteConfigClient client;

    public ActivateTask(RemoteConfigClient client) {
        this.client = client;
    }

    @Override
    public Task<Boolean> then(Object ignored) {
        return client.activate();
    }
}
