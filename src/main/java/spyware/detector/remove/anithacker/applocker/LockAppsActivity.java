/*
 * Sets up the app locker screen: a list of launchable apps, a button that turns the locker on or
 * off, a select-all box and a button to draw a pattern. On create it checks overlay and
 * usage-access permissions and shows one dialog listing whichever are missing. It opens
 * LockActivity when no pattern is stored under APPLOCK_GENERAL. It also starts a background loader
 * for the list while a loading image spins. onActivityResult closes the screen when the checked
 * permission is still missing on return.
 */
package spyware.detector.remove.anithacker.applocker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.applock.LaunchableAppsLoader;

import app.AppListAdapter;

import java.util.ArrayList;

import util.AnimationHelper;

import androidx.appcompat.content.res.AppCompatResources;

import app.ui.PermissionRequestDialog;
import app.ui.UsageStatsPermission;

import spyware.detector.remove.antihacker.R;

import app.applock.AppItemClickListener;
import app.applock.DismissClickListener;
import app.applock.LockerToggleClickListener;
import app.applock.NavigationClickListener;
import app.applock.PermissionRequestClickListener;
import app.applock.RunningServiceChecker;
import app.applock.ToggleAllListener;

import app.screens.ToolbarActivity;

public class LockAppsActivity extends ToolbarActivity
{
    public AppListAdapter adapter;
    public ArrayList apps = new ArrayList<>();

    public ImageView loadingImage;

    public Button startButton;
    public Button drawPatternButton;
    public TextView numAppsText;
    public CheckBox checkAll;

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        final Context context = LockAppsActivity.this;

        setContentView(R.layout.activity_lock_apps);
        setupToolbar();

        loadingImage = findViewById(R.id.img_loading);

        startButton = findViewById(R.id.btn_start_locker);
        drawPatternButton = findViewById(R.id.btn_draw_pattern);

        numAppsText = findViewById(R.id.txt_num_apps);
        checkAll = findViewById(R.id.chk_check_all);

        final RecyclerView list = findViewById(R.id.installed_apps_list);
        list.setLayoutManager(new LinearLayoutManager(context));

        adapter = new AppListAdapter(context);
        // Sizes are hidden in this list; the app manager's lists leave showSize as the adapter
        // sets it.
        adapter.showSize = false;
        adapter.listener = new AppItemClickListener(this);
        list.setAdapter(adapter);

        drawPatternButton.setOnClickListener(new NavigationClickListener(this, 0));
        startButton.setOnClickListener(new LockerToggleClickListener(this, 0));

        // The button reflects whether the locker service is running right now: red with the
        // turn-off label when it is, green with the turn-on label otherwise. Only the running
        // branch enables the button; the other keeps whatever enabled state the layout gives it.
        if (RunningServiceChecker.isLockerServiceRunning(context))
        {
            startButton.setEnabled(true);
            startButton.setText(R.string.applocker_turn_off);
            startButton.setBackground(AppCompatResources.getDrawable(context, R.drawable.button_red));
        }
        else
        {
            startButton.setText(R.string.applocker_turn_on);
            startButton.setBackground(AppCompatResources.getDrawable(context, R.drawable.button_green));
        }

        checkAll.setOnCheckedChangeListener(new ToggleAllListener(this));

        // The lock screen is started by the service over other apps, which needs overlay
        // permission, and the service finds the front app from usage events, which needs usage
        // access.
        boolean hasOverlayPermission = Settings.canDrawOverlays(context);
        boolean hasUsagePermission = UsageStatsPermission.hasUsageStatsAccess(context);
        // The dialog lists only the permissions still missing, for example just the usage-stats
        // line when overlay is already allowed. Both flags go to the OK listener together with the
        // dialog.
        if (!hasOverlayPermission || !hasUsagePermission)
        {
            PermissionRequestDialog dialog = new PermissionRequestDialog(this);
            if (!hasOverlayPermission)
            {
                dialog.addPermission(getString(R.string.dialog_permission_overlay));
            }
            if (!hasUsagePermission)
            {
                dialog.addPermission(getString(R.string.dialog_permission_usage_stats));
            }
            dialog.findViewById(R.id.dialog_button_ok).setOnClickListener(
                    new PermissionRequestClickListener(this, hasOverlayPermission, hasUsagePermission, dialog));
            dialog.findViewById(R.id.dialog_button_close).setOnClickListener(new DismissClickListener(this, dialog));
            dialog.show();
        }

        // A null pattern means none has been saved yet, so the pattern screen is opened on top of
        // this one. This happens even when the permission dialog was just shown.
        final SharedPreferences prefs = context.getSharedPreferences("APPLOCK_GENERAL", Context.MODE_PRIVATE);
        final String pattern = prefs.getString("pattern", null);
        if (pattern == null)
        {
            startActivity(new Intent(this, LockActivity.class));
        }

        // The rotation starts at once and is passed to the loader along with this activity; the
        // loader runs on its own thread so the UI thread is not blocked while apps are gathered.
        final Animation rotate = AnimationHelper.rotate(loadingImage, 360, 1000, true);
        new Thread(new LaunchableAppsLoader(this, rotate, 1)).start();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        boolean shouldClose = false;
        // Code 333 is checked against the overlay permission and 222 against usage access. If that
        // permission is still not granted, the screen closes. Any other code leaves it open.
        if (requestCode == 333)
        {
            if (!Settings.canDrawOverlays(LockAppsActivity.this))
            {
                shouldClose = true;
            }
        }
        else if (requestCode == 222)
        {
            if (!UsageStatsPermission.hasUsageStatsAccess(LockAppsActivity.this))
            {
                shouldClose = true;
            }
        }

        if (shouldClose)
        {
            finish();
        }
    }
}
