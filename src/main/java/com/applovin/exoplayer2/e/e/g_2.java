package com.applovin.exoplayer2.e.e;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import spyware.detector.remove.antihacker.R;

/**
 * R8 lambda holder: the app manager's tab titles, user apps first, then system apps.
 */
public final class g_2 implements TabLayoutMediator.TabConfigurationStrategy {
    public static final g_2 d_3 = new g_2();

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.appmanager_tab_user : R.string.appmanager_tab_system);
    }
}
