package app.ads;

/**
 * A class that stores the state of ad config for using it in some other classes.
 */
public final class AdConfig {

    /**
     * Ads default to enabled. The ids stay null until set, and AppOpenAdStarter and AdBaseActivity
     * skip their ad when the id is null.
     */
    public static boolean adsEnabled = true;
    public static String interstitialId;
    public static String appOpenId;
}
