/*
 * Lists apps flagged by a scan, taken from the "threats" intent extra as an ArrayList of
 * AppScanResult, and uninstalls the ticked ones. The adapter holds the same list object as the
 * threats field, so removals made in loadApps show up in the rows once notifyDataSetChanged runs.
 * The list view itself is handed to ThreatListShowTask on a new thread, and no adapter is set on
 * it in this method.
 */
package spyware.detector.remove.anithacker.permissionscanner;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.applovin.exoplayer2.a.p0_2;
import taltedor.ThreatListShowTask;

import java.util.ArrayList;
import java.util.Iterator;

import app.AppUtils;

import app.screens.AdBaseActivity;

import spyware.detector.remove.antihacker.R;

import app.ui.TalteDorClickListener;
import app.ui.SettingsClickListener;
import taltedor.AppScanResult;

public class PermissionThreatActivity extends AdBaseActivity {

    public PermissionThreatAdapter adapter;
    public Button deleteButton;
    public ArrayList threats;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_threat);
        this.deleteButton = findViewById(R.id.btn_delete_threats);
        findViewById(R.id.img_close).setOnClickListener(new SettingsClickListener(this, 1));
        // The extra must be present, because the list is passed to the adapter and iterated by
        // loadApps without a null check.
        this.threats = (ArrayList) getIntent().getSerializableExtra("threats");
        RecyclerView threatAppsList = findViewById(R.id.threat_apps_list);
        // Disable change animations on the list
        ((SimpleItemAnimator) threatAppsList.getItemAnimator()).setSupportsChangeAnimations(false);
        threatAppsList.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new PermissionThreatAdapter(this, this.threats);
        this.adapter.onItemClickListener = new p0_2(this, 3);
        new Thread(new ThreatListShowTask(this, threatAppsList, 1)).start();
        this.deleteButton.setOnClickListener(new TalteDorClickListener(this, 1));
    }

    /**
     * Delete: asks to uninstall each ticked app, then on the main thread drops the apps that are
     * gone, refreshes the list and enables Delete only while a box is ticked.
     */
    public final void loadApps() {
        // Each element is cast to AppScanResult, so the extra must hold only that type.
        for (Object item : threats) {
            AppScanResult result = (AppScanResult) item;
            if (result.selected) {
                AppUtils.uninstall(this, result.app.packageName);
            }
        }
        runOnUiThread(() -> {
            boolean anySelected = false;
            Iterator it = threats.iterator();
            while (it.hasNext()) {
                AppScanResult result = (AppScanResult) it.next();
                try {
                    // getPackageInfo throws NameNotFoundException for a package that is no longer
                    // installed, and removing through the iterator drops that entry without a
                    // ConcurrentModificationException.
                    getPackageManager().getPackageInfo(result.app.packageName, 0);
                    // Only apps that are still installed count here. If A is ticked and removed, B
                    // is ticked and kept, and C is unticked, then A is dropped and B keeps Delete
                    // enabled.
                    anySelected |= result.selected;
                } catch (PackageManager.NameNotFoundException removed) {
                    it.remove();
                }
            }
            adapter.notifyDataSetChanged();
            deleteButton.setEnabled(anySelected);
        });
    }
}
