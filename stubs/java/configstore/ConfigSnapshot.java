// Stand-in for Firebase Remote Config's ConfigContainer: one set of config values and the time
// they were fetched.
package configstore;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigSnapshot {
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;

    /** The values are copied; experiments and personalization are not used here. */
    public ConfigSnapshot(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization) throws JSONException {
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
