/*
 * Shows one page of the app manager: the activity's shared app list filtered to system or
 * non-system apps by an isSystem argument, with a count and total size. In onCreateView it
 * registers itself in the activity's map so the activity can refresh it after an uninstall.
 * updateList rebuilds the adapter's items and the two texts from the shared list.
 */
package spyware.detector.remove.anithacker.appmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.a.p0_2;

import app.AppEntry;
import app.AppListAdapter;

import appmanager.FragmentCheckAllListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import spyware.detector.remove.antihacker.R;

public class InstalledAppsFragment extends Fragment
{
    public AppManagerActivity activity;
    public AppListAdapter adapter;

    public boolean isSystem;

    public TextView totalSizeText;
    public TextView numAppsText;

    @Keep
    public InstalledAppsFragment()
    {
    }

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_installed_apps, container, false);

        Bundle args = getArguments();
        // Set by AppPagerAdapter; a missing flag means the user-app page.
        isSystem = args.getBoolean("isSystem", false);

        activity = (AppManagerActivity) getActivity();
        // With no host, the bare view is returned and none of the fields below are set, so
        // updateList must not run in that state.
        if (activity == null)
            return view;

        activity.fragmentsByType.put(isSystem, this);

        totalSizeText = view.findViewById(R.id.txt_total_size);
        numAppsText = view.findViewById(R.id.txt_num_apps);

        final CheckBox checkAll = view.findViewById(R.id.chk_check_all);

        checkAll.setOnCheckedChangeListener(new FragmentCheckAllListener(this));

        final RecyclerView list = view.findViewById(R.id.installed_apps_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));

        adapter = new AppListAdapter(requireContext());
        adapter.listener = new p0_2(this, 1);
        list.setAdapter(adapter);
        updateList();
        return view;
    }

    public final void updateList()
    {
        List<AppEntry> items = activity.apps;
        // An empty shared list, as before the loader has filled it, returns without touching the
        // adapter or the texts.
        if (items.isEmpty())
            return;

        final ArrayList<AppEntry> result = new ArrayList<>();
        for (AppEntry item : items)
        {
            // Keeps entries whose system flag matches the page: the system page takes system apps,
            // and the other page takes the rest.
            if (isSystem && item.info.system || (!isSystem && !item.info.system))
                result.add(item);
        }

        adapter.setItems(result);

        numAppsText.setText(activity.getString(R.string.appmanager_txt_app_count, adapter.getItemCount()));
        // The adapter's total size, shown with one decimal in the device locale; for example,
        // 153.27 shows as 153.3, or 153,3 in a comma-decimal locale.
        totalSizeText.setText(String.format(Locale.getDefault(), "%.1f",
                adapter.totalSize()));
    }
}
