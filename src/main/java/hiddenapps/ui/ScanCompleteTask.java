/*
 * Finishes a hidden-apps scan: hands the collected items to the adapter, stops the loading
 * animation, swaps the loading view for the list, and fills in the count and total-size labels.
 */
package hiddenapps.ui;

import android.view.View;
import android.view.animation.Animation;

import java.util.Locale;

import spyware.detector.remove.anithacker.hiddenapps.HiddenAppsActivity;
import spyware.detector.remove.antihacker.R;

public final class ScanCompleteTask implements Runnable {
    public final HiddenAppsActivity activity;
    public final Animation animation;

    public ScanCompleteTask(HiddenAppsActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public final void run() {
        // setItems runs first so that getItemCount and totalSize below read the new list.
        activity.adapter.setItems(activity.items);
        animation.cancel();
        animation.reset();
        activity.loadingImage.clearAnimation();
        activity.loadingContainer.setVisibility(View.GONE);
        activity.listContainer.setVisibility(View.VISIBLE);
        activity.numAppsText.setText(activity.getString(R.string.hiddenapps_total, new Object[]{Integer.valueOf(activity.adapter.getItemCount())}));
        // The total size is shown with one decimal in the default locale, so 12.345 shows as 12.3,
        // or as 12,3 where a comma is the decimal mark.
        activity.totalSizeText.setText(String.format(Locale.getDefault(), "%.1f", activity.adapter.totalSize()));
    }
}
