/*
 * Scans for hidden apps, then lists them with checkboxes and a delete button. While the scan runs
 * on a background thread, a rotating loading image is shown and the list container is hidden.
 * Selection lives in each AppEntry's selected flag; refreshSelection recounts the flags to recolor
 * the toolbar and to enable the delete button, labeling it with the total size. A package-removal
 * receiver, registered between onStart and onStop, drops uninstalled apps from items and refreshes
 * the list and the selection.
 */
package spyware.detector.remove.anithacker.hiddenapps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hiddenapps.ui.ItemClickListener;

import app.AppListAdapter;
import app.AppEntry;

import java.util.ArrayList;
import java.util.Iterator;

import util.AnimationHelper;

import app.ui.DialogActionClickListener;

import spyware.detector.remove.antihacker.R;

import app.screens.ToolbarActivity;

import hiddenapps.ui.SwitchCheckListener;
import hiddenapps.ui.ScanTask;

public class HiddenAppsActivity extends ToolbarActivity {
    public AppListAdapter adapter;
    public ImageView loadingImage;
    public TextView toolbarText;
    public TextView totalSizeText;
    public TextView numAppsText;
    public RelativeLayout loadingContainer;
    public RelativeLayout listContainer;
    public Button deleteButton;

    /**
     * Created with the activity and registered only while it is started, so removals that happen
     * while it is stopped are not received.
     */
    public PackageRemovedReceiver packageRemovedReceiver = new PackageRemovedReceiver();
    /**
     * Shared with the scan task, the click and check listeners and the receiver; each AppEntry's
     * selected flag is the source of truth for the selection.
     */
    public ArrayList<AppEntry> items = new ArrayList<>();




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hidden_apps);

        // commit writes synchronously on the main thread, so the timestamp is on disk before the
        // scan begins.
        long currentTime = System.currentTimeMillis();
        getSharedPreferences("hidden_apps", Context.MODE_PRIVATE).edit()
            .putLong("last_scan", currentTime)
            .commit();

        loadingContainer = findViewById(R.id.loading_container);
        loadingImage = findViewById(R.id.img_loading);
        deleteButton = findViewById(R.id.btn_delete_apps);
        toolbarText = findViewById(R.id.toolbar_text);
        totalSizeText = findViewById(R.id.txt_total_size);
        numAppsText = findViewById(R.id.txt_num_apps);
        listContainer = findViewById(R.id.list_hidden_apps);
        setupToolbar();

        RecyclerView recyclerView = findViewById(R.id.hidden_apps_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets this activity rather than a list, and the listener gets the activity
        // too.
        adapter = new AppListAdapter(this);
        adapter.listener = new ItemClickListener(this);
        recyclerView.setAdapter(adapter);

        ((CheckBox) findViewById(R.id.chk_check_all)).setOnCheckedChangeListener(new SwitchCheckListener(this));

        // The loading view shows and the list stays hidden until the scan thread finishes; the
        // rotation is handed to the task, which can stop it.
        loadingContainer.setVisibility(View.VISIBLE);

        listContainer.setVisibility(View.GONE);
        Animation rotation = AnimationHelper.rotate(loadingImage, 360, 1000, true);
        new Thread(new ScanTask(this, rotation)).start();

        // Starts disabled-looking until refreshSelection enables it; the 2 is passed to
        // DialogActionClickListener unchanged.
        deleteButton.setOnClickListener(new DialogActionClickListener(this, 2));
    }


    /**
     * Two states: with at least one selected app, the bars turn blue and the title and button show
     * the count and size; with none, the dark bars and the plain title return, and the button is
     * disabled.
     */
    public final void refreshSelection() {
        if (countSelected() > 0) {
            setToolbarColor("#5B92F8");
            setStatusBarColor("#5B92F8");

            // countSelected is called a second time here; each call walks the whole list.
            toolbarText.setText(getString(R.string.appmanager_toolbar_selected, countSelected()));
            deleteButton.setEnabled(true);
            // Sum of info.sizeMb over selected entries, e.g. 12.5 and 3.0 give 15.5, formatted by
            // the string resource.
            double size = 0;
            for(AppEntry item : items) {
                if(item.selected)
                    size += item.info.sizeMb;
            }
            deleteButton.setText(getString(R.string.appmanager_btn_delete_size, size));
        } else {
            setToolbarColor("#202025");
            setStatusBarColor("#202025");

            toolbarText.setText(R.string.hiddenapps_toolbar);
            deleteButton.setEnabled(false);
            deleteButton.setText(R.string.appmanager_btn_delete);
        }
    }


    /**
     * Linear count of the selected flags; an empty list gives 0, which refreshSelection treats as
     * no selection.
     */
    public final Integer countSelected() {
        int selected = 0;
        for(AppEntry item : items) {
            if(item.selected) selected++;
        }
        return selected;
    }


    /**
     * Inner class so it can edit items and the adapter directly; onReceive runs on the main
     * thread, the same thread as the UI code.
     */
    public final class PackageRemovedReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Uri data = intent.getData();

            if (action != null && data != null) {
                // An update sends the removal with EXTRA_REPLACING; the app stays installed.
                if (action.equals(Intent.ACTION_PACKAGE_REMOVED) && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    // For a "package:" data URI the scheme-specific part is the bare package name,
                    // e.g. package:com.example.app gives com.example.app.
                    String packageName = data.getEncodedSchemeSpecificPart();
                    // Iterator.remove is used because removing from the list inside a for-each
                    // would throw ConcurrentModificationException; every entry with that package
                    // name is removed.
                    for(Iterator<AppEntry> it = items.iterator(); it.hasNext();) {
                        AppEntry i = it.next();
                        if(i.info.packageName.equals(packageName)) {
                            it.remove();
                        }
                    }

                    // The list may have shrunk by any number of rows, so the whole data set is
                    // refreshed.
                    adapter.notifyDataSetChanged();
                    // A removed app no longer counts in the selection.
                    refreshSelection();
                }
            }
        }
    }


    @Override
    public final void onStart() {
        super.onStart();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, and a filter with no data scheme would not
        // match them.
        filter.addDataScheme("package");
        registerReceiver(packageRemovedReceiver, filter);
    }

    @Override
    public final void onStop() {
        // Paired with the registration in onStart; unregistering before super.onStop mirrors that
        // order.
        unregisterReceiver(packageRemovedReceiver);
        super.onStop();
    }
}
