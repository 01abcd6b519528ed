// Stand-in for the ad SDK's logger (ad network not rebuilt).
package adinternal;

import android.util.Log;

public final class AdLogger {
    public static void log(String message) {
        Log.d("Ads", message);
    }
}
