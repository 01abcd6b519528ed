// Stand-in for Firebase Remote Config's fetch step: there is no server, so a fetch brings nothing
// new and the fetched values already held stand; it only notes the fetch time once the minimum
// interval has passed.
package app.configfetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import configstore.ConfigSnapshot;

public final class FetchTask implements Continuation<ConfigSnapshot, Task<ConfigSnapshot>> {
    public final ConfigFetchHandler handler;
    public final long minimumIntervalSeconds;

    public FetchTask(ConfigFetchHandler handler, long minimumIntervalSeconds) {
        this.handler = handler;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
    }

    @Override
    public Task<ConfigSnapshot> then(Task<ConfigSnapshot> cached) {
        long now = System.currentTimeMillis();
        if (now - handler.frcMetadata.frcMetadata.getLong("last_fetch_time_in_millis", 0L) >= minimumIntervalSeconds * 1000L) {
            handler.frcMetadata.frcMetadata.edit().putLong("last_fetch_time_in_millis", now).apply();
        }
        return cached;
    }
}
