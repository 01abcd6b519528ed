// Stand-in for the ad SDK's client registry (ad network not rebuilt): holds its feature flags.
package adclient;

import java.util.HashMap;
import java.util.Map;

public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final Map<Object, Boolean> flags = new HashMap<>();
}
