package app.runtime;

import app.util.AdUtils;

/** Stand-in for the ad SDK's web-view layer (not served): the app shows no web ads. The SDK's runtime singleton and its helpers. */
public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final AdUtils utils = new AdUtils();
}
