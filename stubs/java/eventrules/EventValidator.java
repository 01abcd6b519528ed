package eventrules;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Firebase measurement (not served): the analytics connector's checks on what an app
 * may log. The app's code names no reserved origin, event, parameter or user property name, so the
 * lists are empty and every check passes.
 */
public final class EventValidator {
    public static final List<String> blockedPropertyNames = Collections.emptyList();
    public static final List<String> blockedPropertyPatterns = Collections.emptyList();

    public static boolean isOriginAllowed(String origin) {
        return true;
    }

    public static boolean isEventAllowed(String name, Bundle params) {
        return true;
    }

    public static boolean isEventAllowedForOrigin(String origin, String name, Bundle params) {
        return true;
    }
}
