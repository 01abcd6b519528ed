package app.util;

/** Stand-in for the ad SDK's web-view layer (not served): the app shows no web ads. The SDK's helpers; none is called. */
public final class AdUtils {
}
