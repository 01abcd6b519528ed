// Stand-in for Firebase Remote Config's fetch handler (ConfigFetchHandler): its metadata
// preferences, the default minimum fetch interval, the fetched-values store and its executor. No
// server is asked (see app.configfetch.FetchTask).
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import configstore.ConfigStore;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = TimeUnit.HOURS.toSeconds(12);

    public final ConfigMetadataClient frcMetadata;
    public final ConfigStore fetchedConfigsCache;
    public final Executor executor;

    public ConfigFetchHandler(Context context, ConfigStore fetched, Executor executor) {
        this.frcMetadata = new ConfigMetadataClient(context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE));
        this.fetchedConfigsCache = fetched;
        this.executor = executor;
    }

    public static final class ConfigMetadataClient {
        public final SharedPreferences frcMetadata;

        ConfigMetadataClient(SharedPreferences frcMetadata) {
            this.frcMetadata = frcMetadata;
        }
    }
}
