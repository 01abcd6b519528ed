// Stand-in for Firebase Remote Config's config cache (ConfigCacheClient): keeps one ConfigSnapshot
// in memory (defaults, fetched or active values).
package configstore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigStore {
    private ConfigSnapshot snapshot;

    public synchronized Task<ConfigSnapshot> put(ConfigSnapshot snapshot) {
        this.snapshot = snapshot;
        return Tasks.forResult(snapshot);
    }

    /** The stored snapshot, or null when nothing was stored. */
    public synchronized Task<ConfigSnapshot> get() {
        return Tasks.forResult(snapshot);
    }
}
