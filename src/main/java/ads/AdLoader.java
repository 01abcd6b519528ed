/*
 * Starts an interstitial ad load after checking that the context and ad unit id are non-null and
 * that the call is on the main thread. When both the background-loading switch and the
 * off-UI-thread flag are true, the load is handed to a background executor. Otherwise an
 * InterstitialLoader runs it directly on the UI thread. Subclasses supply listener handling and
 * showing.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import adclient.AdClientRegistry;

import adinternal.AdExecutors;
import adinternal.AdFlags;
import adinternal.AdLogger;
import adinternal.AdSwitches;
import adinternal.InterstitialLoader;
import adinternal.LoadCallback;

import admodel.AdListener;
import admodel.AdRequest;

import adtasks.BackgroundLoadTask;

import com.google.android.gms.common.internal.Preconditions;

public abstract class AdLoader {
    public static void load(Context context, String adUnitId, AdRequest adRequest, LoadCallback loadCallback) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        // Runs before the switch check below, which reads a flag value.
        AdFlags.initialize(context);
        // Load on a background executor only when both switches allow it
        if (((Boolean) AdSwitches.backgroundLoading.getValue()).booleanValue() && ((Boolean) AdClientRegistry.instance.flags.get(AdFlags.offUiThreadLoading)).booleanValue()) {
            // The trailing 1 is passed unchanged to the task, and this method returns without
            // waiting for the load.
            AdExecutors.background.execute(new BackgroundLoadTask(context, adUnitId, adRequest, loadCallback, 1));
            return;
        }
        AdLogger.log("Loading on UI thread");
        // Here adRequest is dereferenced, so a null request throws on this path.
        new InterstitialLoader(context, adUnitId).load(adRequest.requestData, loadCallback);
    }

    public abstract AdListener getAdListener();

    public abstract void setCallback(AdListener listener);

    public abstract void show(Activity activity);
}
