// Stand-in for Firebase Remote Config's fetch handler (ConfigFetchHandler): its metadata
// preferences (g.a), the default minimum fetch interval (i), the fetched-values store (e) and its
// executor (c). No server is asked (see app.configfetch.FetchTask).
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import configstore.ConfigStore;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class a_2 {
    public static final long i = TimeUnit.HOURS.toSeconds(12);

    public final Metadata g;
    public final ConfigStore e;
    public final Executor c;

    public a_2(Context context, ConfigStore fetched, Executor executor) {
        this.g = new Metadata(context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE));
        this.e = fetched;
        this.c = executor;
    }

    public static final class Metadata {
        public final SharedPreferences a;

        Metadata(SharedPreferences a) {
            this.a = a;
        }
    }
}
