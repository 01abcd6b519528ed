package appmanager;

import android.widget.CompoundButton;

import spyware.detector.remove.anithacker.appmanager.InstalledAppsFragment;

/**
 * A tab's check-all box: selects or clears every row of that tab, then refreshes the toolbar.
 */
public final class FragmentCheckAllListener implements CompoundButton.OnCheckedChangeListener {
    public final InstalledAppsFragment fragment;

    public FragmentCheckAllListener(InstalledAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.adapter.selectAll(isChecked);
        fragment.activity.updateToolbar();
    }
}
