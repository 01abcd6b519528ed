/*
 * Finishes a reload of the lock-apps list: it hands the activity's app list to the adapter, stops
 * and hides the loading animation, and shows the total count. It changes views, so it has to run
 * on the main thread.
 */
package app.applock;

import android.view.View;
import android.view.animation.Animation;

import spyware.detector.remove.anithacker.applocker.LockAppsActivity;
import spyware.detector.remove.antihacker.R;

public final class RefreshAppListRunnable implements Runnable {

    public final LockAppsActivity activity;
    public final Animation animation;

    public RefreshAppListRunnable(LockAppsActivity lockAppsActivity, Animation anim) {
        this.activity = lockAppsActivity;
        this.animation = anim;
    }

    @Override
    public void run() {

        activity.adapter.setItems(activity.apps);
        animation.cancel();
        animation.reset();
        activity.loadingImage.clearAnimation();
        activity.loadingImage.setVisibility(View.GONE);
        // The count is read back from the adapter after setItems, so it shows what the adapter now
        // holds.
        activity.numAppsText
                .setText(activity.getString(R.string.hiddenapps_total,
                        activity.adapter.getItemCount()));
    }
}
