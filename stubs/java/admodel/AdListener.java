// Stand-in for the ad SDK's full-screen content callback (ad network not rebuilt).
package admodel;

public abstract class AdListener {
    public void onAdShown() {
    }

    public void onAdDismissed() {
    }
}
