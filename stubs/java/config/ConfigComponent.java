// Stand-in for Firebase Remote Config's component (RemoteConfigComponent): makes and keeps the
// default remote-config client.
package config;

import android.content.Context;

import app.remoteconfig.RemoteConfigClient;

public final class ConfigComponent {
    private final Context context;
    private RemoteConfigClient client;

    public ConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfigClient getDefault() {
        if (client == null) {
            client = new RemoteConfigClient(context);
        }
        return client;
    }
}
