// Stand-in for the Firebase Remote Config client (FirebaseRemoteConfig; App names it
// config.RemoteSettings): default, fetched and active values in memory. Activation makes the
// fetched values active; a value is read from the active values, else from the defaults.
package app.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import configstore.ConfigSnapshot;
import configstore.ConfigStore;

import java.util.concurrent.Executor;

public final class RemoteConfigClient {
    public final ConfigStore defaultsStore = new ConfigStore();
    public final ConfigStore fetchedStore = new ConfigStore();
    public final ConfigStore activeStore = new ConfigStore();
    public final Executor executor = TaskExecutors.MAIN_THREAD;
    public final ConfigFetchHandler fetchHandler;

    public RemoteConfigClient(Context context) {
        this.fetchHandler = new ConfigFetchHandler(context, fetchedStore, executor);
    }

    /** Makes the fetched values active; false when nothing was fetched. */
    public Task<Boolean> activate() {
        ConfigSnapshot fetched = fetchedStore.get().getResult();
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        activeStore.put(fetched);
        return Tasks.forResult(true);
    }

    /** "1", "true", "t", "yes", "y", "on" read as true; a missing key reads false. */
    public boolean getBoolean(String key) {
        String value = valueOf(activeStore, key);
        if (value == null) {
            value = valueOf(defaultsStore, key);
        }
        return value != null && value.matches("(?i)1|true|t|yes|y|on");
    }

    private static String valueOf(ConfigStore store, String key) {
        ConfigSnapshot snapshot = store.get().getResult();
        return snapshot == null ? null : snapshot.configs.optString(key, null);
    }
}
