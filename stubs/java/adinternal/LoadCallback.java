// Stand-in for the ad SDK's load callback (ad network not rebuilt).
package adinternal;

import app.request.LoadError;

public abstract class LoadCallback {
    public void onLoaded(Object ad) {
    }

    public void onLoadFailed(LoadError error) {
    }
}
