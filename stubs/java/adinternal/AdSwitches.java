// Stand-in for the ad SDK's switches (ad network not rebuilt): background loading is off.
package adinternal;

public final class AdSwitches {
    public static final Switch backgroundLoading = new Switch();

    public static final class Switch {
        public Boolean getValue() {
            return false;
        }
    }
}
