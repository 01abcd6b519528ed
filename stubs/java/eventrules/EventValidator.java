package eventrules;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Firebase measurement (not served): the analytics connector's rules on what an app
 * may log. Origins, events, parameters and user property names that the measurement service keeps
 * for itself are refused.
 */
public final class EventValidator {
    public static final List<String> blockedOrigins = Arrays.asList("auto", "app", "am");
    public static final List<String> blockedEventNames = Arrays.asList("_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac",
            "campaign_details", "_ug", "_iapx", "_exp_set", "_exp_clear", "_exp_activate", "_exp_timeout", "_exp_expire");
    public static final List<String> blockedParams = Arrays.asList("_r", "_dbg");
    public static final List<String> blockedPropertyNames = Arrays.asList("_id", "user_id", "_fot", "first_open_time",
            "_fvt", "first_visit_time", "_ldl", "last_deep_link_referrer", "_lte", "lifetime_user_engagement");
    public static final List<String> blockedPropertyPatterns = Arrays.asList("^_ltv_[A-Z]{3}$", "^_cc[1-5]{1}$");

    public static boolean isOriginAllowed(String origin) {
        return !blockedOrigins.contains(origin);
    }

    public static boolean isEventAllowed(String name, Bundle params) {
        if (blockedEventNames.contains(name)) {
            return false;
        }
        if (params != null) {
            for (String param : blockedParams) {
                if (params.containsKey(param)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** A campaign event ("_cmp") may come only from messaging or in-app messaging. */
    public static boolean isEventAllowedForOrigin(String origin, String name, Bundle params) {
        return !"_cmp".equals(name) || "fcm".equals(origin) || "fiam".equals(origin);
    }
}
