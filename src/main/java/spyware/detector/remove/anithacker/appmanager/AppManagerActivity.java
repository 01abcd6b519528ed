/*
 * Hosts an app manager with two tabs of installed apps: user apps on the first page and system
 * apps on the second. Each page is an InstalledAppsFragment reading the shared apps list, which an
 * InstalledAppsLoader fills on a background thread while a spinner shows. updateToolbar counts the
 * selected entries and shows their combined size on the delete button. While the activity is
 * started, a receiver drops uninstalled packages from the list, refreshes each attached fragment
 * and recomputes the toolbar.
 */
package spyware.detector.remove.anithacker.appmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import appmanager.InstalledAppsLoader;
import appmanager.AppTabTitles;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import util.AnimationHelper;

import spyware.detector.remove.antihacker.R;

import app.AppEntry;
import appmanager.ManagerButtonListener;
import app.screens.ToolbarActivity;

public class AppManagerActivity extends ToolbarActivity
{
    /**
     * Zero, used both as the selection threshold in updateToolbar and as the index of the user-app
     * page.
     */
    public static final int DEFAULT_VALUE = 0;

    public PackageRemovedReceiver receiver = new PackageRemovedReceiver();
    /**
     * Keyed by the fragment's isSystem flag, so it holds at most two entries. Each
     * InstalledAppsFragment puts itself here in onCreateView, and a recreated fragment replaces
     * the old one.
     */
    public LinkedHashMap<Boolean, InstalledAppsFragment> fragmentsByType = new LinkedHashMap<>();

    public Button deleteButton;
    public TextView toolbarText;

    public ViewPager2 viewPager;
    public ImageView loadingImage;
    public RelativeLayout loadingContainer;

    /**
     * Shared by the loader thread, the fragments and the receiver; the receiver holds the list's
     * own lock while it iterates and removes.
     */
    public List<AppEntry> apps;

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);

        loadingContainer = findViewById(R.id.loading_container);
        loadingImage = findViewById(R.id.img_loading);
        viewPager = findViewById(R.id.apps_pager);
        deleteButton = findViewById(R.id.btn_delete_apps);
        toolbarText = findViewById(R.id.toolbar_text);
        setupToolbar();

        AppPagerAdapter adapter = new AppPagerAdapter(this);
        TabLayout tabLayout = findViewById(R.id.apps_tabs);
        tabLayout.setTabRippleColor(null);
        viewPager.setAdapter(adapter);
        new TabLayoutMediator(tabLayout, viewPager, AppTabTitles.INSTANCE).attach();

        // Wrapped as a synchronized list because a background loader thread works alongside the UI
        // thread.
        apps = Collections.synchronizedList(new ArrayList<AppEntry>());

        // The pager stays invisible and the loading container stays shown at this point; the
        // loader is given the running rotation animation.
        loadingContainer.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.INVISIBLE);
        final Animation rotate = AnimationHelper.rotate(loadingImage, 360, 1000, true);
        new Thread(new InstalledAppsLoader(this, rotate, 1)).start();

        deleteButton.setOnClickListener(new ManagerButtonListener(this, 0));
    }

    public final void updateToolbar()
    {
        // With at least one entry selected, the toolbar turns blue and shows the count; for
        // example, 3 selected passes 3 into the format string. With none, it goes back to the dark
        // default and the delete button is disabled.
        if (countSelected() > DEFAULT_VALUE)
        {
            setToolbarColor("#5B92F8");
            setStatusBarColor("#5B92F8");
            toolbarText.setText(getString(R.string.appmanager_toolbar_selected, countSelected()));

            deleteButton.setEnabled(true);

            // Sums info.sizeMb over the selected entries for the button text. For example, selected
            // sizes 12.5 and 3.0 show 15.5.
            double selectedSize = 0;
            for (AppEntry item : apps)
            {
                if (item.selected)
                    selectedSize += item.info.sizeMb;
            }
            deleteButton.setText(getString(R.string.appmanager_btn_delete_size, selectedSize));
        }
        else
        {
            setToolbarColor("#202025");
            setStatusBarColor("#202025");
            toolbarText.setText(R.string.appmanager_toolbar);

            deleteButton.setEnabled(false);
            deleteButton.setText(R.string.appmanager_btn_delete);
        }
    }

    /**
     * Counts entries whose selected flag is set, in a full pass over apps; an empty list gives 0.
     */
    public final Integer countSelected()
    {
        int selected = 0;
        for (AppEntry item : apps)
        {
            if (item.selected)
                selected++;
        }
        return selected;
    }

    @Override
    public final void onStart()
    {
        // The receiver is registered here and unregistered in onStop, so removals are seen only
        // while the activity is started. The calls must stay paired, since unregistering a
        // receiver that is not registered throws.
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so the filter needs this scheme to match them
        // at all.
        filter.addDataScheme("package");
        registerReceiver(receiver, filter);
    }

    @Override
    public final void onStop()
    {
        unregisterReceiver(receiver);
        super.onStop();
    }

    public static final class AppPagerAdapter extends FragmentStateAdapter
    {
        public AppPagerAdapter(final FragmentActivity activity)
        {
            super(activity);
        }

        @Override
        public final Fragment createFragment(int position)
        {
            Fragment fragment = new InstalledAppsFragment();
            Bundle args = new Bundle();
            // Position 0 gives the user-app page (isSystem false), and position 1 gives the
            // system-app page; the fragment reads the flag back from its arguments.
            args.putBoolean("isSystem", position != DEFAULT_VALUE);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public final int getItemCount()
        {
            // Fixed at two pages, one for each isSystem value.
            return 2;
        }
    }

    public final class PackageRemovedReceiver extends BroadcastReceiver
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            Uri uri = intent.getData();
            if (action != null && uri != null)
            {
                // An update sends the removal with EXTRA_REPLACING; the app stays installed.
                if (action.equals(Intent.ACTION_PACKAGE_REMOVED) && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
                {
                    // The part after "package:" in the URI is the bare package name, which is
                    // compared with each entry's packageName.
                    final String packageName = uri.getEncodedSchemeSpecificPart();
                    // The lock is held for the whole removal and refresh, because iterating a
                    // synchronized list requires the caller to hold its lock.
                    synchronized (apps)
                    {
                        Iterator<AppEntry> iterator = apps.iterator();
                        while (iterator.hasNext())
                        {
                            if (iterator.next().info.packageName.equals(packageName))
                            {
                                iterator.remove();
                            }
                        }
                        // Only fragments still attached are refreshed.
                        for (InstalledAppsFragment fragment : fragmentsByType.values())
                        {
                            if (fragment.isAdded())
                            {
                                fragment.updateList();
                            }
                        }
                        // A removed app no longer counts in the selection.
                        updateToolbar();
                    }
                }
            }
        }
    }
}
