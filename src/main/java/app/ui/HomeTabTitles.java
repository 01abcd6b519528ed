/*
 * Titles the home pager's tabs by position: 1 is scan and 2 is tools. Position 0, like any other
 * position, is score, which matches the two fragments that describe themselves as tabs 1 and 2.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import spyware.detector.remove.antihacker.R;

/** The home pager's tab titles. */
public final class HomeTabTitles implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * It holds no state, so one shared instance serves every mediator.
     */
    public static final HomeTabTitles INSTANCE = new HomeTabTitles();

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (position) {
            case 1:
                tab.setText(R.string.tab_scan);
                break;
            case 2:
                tab.setText(R.string.tab_tools);
                break;
            default:
                tab.setText(R.string.tab_score);
                break;
        }
    }
}
