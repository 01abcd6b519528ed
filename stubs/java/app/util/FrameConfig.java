package app.util;

/** Stand-in for the ad SDK's web-view layer (not served): the app shows no web ads. How an ad frame is laid out. */
public final class FrameConfig {
}
