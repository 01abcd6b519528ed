// Stand-in for the ad SDK's background load task (ad network not rebuilt).
package adtasks;

import android.content.Context;

import adinternal.InterstitialLoader;
import adinternal.LoadCallback;
import admodel.AdRequest;

public final class BackgroundLoadTask implements Runnable {
    private final Context context;
    private final String adUnitId;
    private final AdRequest request;
    private final LoadCallback callback;

    public BackgroundLoadTask(Context context, String adUnitId, AdRequest request, LoadCallback callback, int kind) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new InterstitialLoader(context, adUnitId).load(request.requestData, callback);
    }
}
