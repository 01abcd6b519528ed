/*
 * Counts page selections on the main screen's pager in a counter kept on the activity, and shows
 * an ad each time the count reaches a multiple of three, such as 3, 6 or 9.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import app.ads.AdHelper;
import spyware.detector.remove.anithacker.MainActivity;

public final class PageChangeAdListener extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    public PageChangeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(final int position) {
        activity.selectedTab++;
        if (activity.selectedTab % 3 == 0) {
            AdHelper.showAd(activity, true, null);
        }
    }

}
