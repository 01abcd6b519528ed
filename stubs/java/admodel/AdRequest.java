// Stand-in for the ad SDK's request (ad network not rebuilt): carries no targeting.
package admodel;

import android.os.Bundle;

public final class AdRequest {
    public final Bundle requestData = new Bundle();

    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
