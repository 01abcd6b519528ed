package app.client;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's web-view layer (not served): the app shows no web ads. The client's feature flags; none is set here. */
public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();

    public final Map<Object, Object> flags = new HashMap<>();
}
