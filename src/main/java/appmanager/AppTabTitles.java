package appmanager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import spyware.detector.remove.antihacker.R;

/**
 * The app manager's tab titles, user apps first, then system apps.
 */
public final class AppTabTitles implements TabLayoutMediator.TabConfigurationStrategy {
    public static final AppTabTitles INSTANCE = new AppTabTitles();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.appmanager_tab_user : R.string.appmanager_tab_system);
    }
}
