/*
 * Sets up app-wide state when the process starts. It stores the ad unit IDs, then initializes and
 * prepares the shared scanner. It then writes one default config value into the remote config
 * client's defaults store. The defaults map is converted to string values and wrapped in a
 * snapshot. Whether that write succeeds or a JSON error ends it, a fetch listener is attached, so
 * the remote config step runs after the defaults step has finished.
 */
package spyware.detector.remove.anithacker;

import android.app.Application;
import android.util.Log;

import app.ads.AdConfig;
import app.ads.RemoteConfigFetchListener;

import app.ads.NullResultContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.remoteconfig.RemoteConfigClient;

import config.ConfigComponent;

import configstore.ConfigSnapshot;

import core.SecurityScanner;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class App extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();

        // Ad unit IDs are static fields read elsewhere, so they are assigned first, before
        // anything else in startup can reach them.
        AdConfig.appOpenId = "ca-app-pub-0000000000000000/0000000000";
        AdConfig.interstitialId = "ca-app-pub-0000000000000000/1111111111";

        // init must run before getInstance, and prepare before the container lookup that follows.
        SecurityScanner.init(this);
        SecurityScanner scanner = SecurityScanner.getInstance();
        scanner.prepare();

        RemoteConfigClient remote = ((ConfigComponent) scanner.container.get(ConfigComponent.class)).getDefault();

        HashMap<String, Object> defaults = new HashMap<>();
        defaults.put("ads_enabled", true);
        Objects.requireNonNull(remote);
        HashMap<String, String> hashMap = new HashMap<>();
        // Every default is stored as a string: byte arrays are decoded with the platform charset
        // and other values use toString, so true becomes "true".
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                hashMap.put(entry.getKey(), new String((byte[]) value));
            } else {
                hashMap.put(entry.getKey(), value.toString());
            }
        }
        Task forResult;
        try {
            new JSONObject();
            Date date = ConfigSnapshot.DEFAULT_FETCH_TIME;
            JSONArray jSONArray = new JSONArray();
            JSONObject jSONObject = new JSONObject();
            JSONObject jSONObject2 = new JSONObject(hashMap);
            forResult =  remote.defaultsStore.put(new ConfigSnapshot(jSONObject2, date, jSONArray, jSONObject)).onSuccessTask(NullResultContinuation.INSTANCE);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            // On a JSON failure a task already completed with null is used, so the listener below
            // is still attached and fires.
            forResult = Tasks.forResult(null);
        }
        forResult.addOnCompleteListener(new RemoteConfigFetchListener(remote, this));
    }
}
