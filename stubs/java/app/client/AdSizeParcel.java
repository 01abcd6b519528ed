package app.client;

/** Stand-in for the ad SDK's web-view layer (not served): the app shows no web ads. An ad's size. */
public class AdSizeParcel {
}
