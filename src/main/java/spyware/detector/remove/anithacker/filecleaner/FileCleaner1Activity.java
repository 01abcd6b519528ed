/*
 * Starts the junk file scan. It shows the loading animation, and once storage access is held or
 * granted in the dialog, it records the scan time and runs a JunkScanTask on a new thread; denying
 * access closes the screen.
 */
package spyware.detector.remove.anithacker.filecleaner;

import cleaner.ui.JunkScanTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import util.AnimationHelper;

import app.screens.ExitDialogActivity;
import spyware.detector.remove.anithacker.StorageUtils;
import spyware.detector.remove.antihacker.R;

public class FileCleaner1Activity extends ExitDialogActivity {
    public ShimmerFrameLayout progressContainer;
    public ImageView loadingImage;
    public TextView progressText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize UI
        setContentView(R.layout.activity_file_cleaner1);

        loadingImage = findViewById(R.id.img_loading);
        progressText = findViewById(R.id.txt_progress);
        progressContainer = findViewById(R.id.txt_progress_container);
        setupToolbar();

        AnimationHelper.animateView(loadingImage, 2160, 3000, true);

        if (StorageUtils.hasStorageAccess(this)) {
            startScan();
        } else {
            StorageUtils.showStoragePermissionDialog(this, new StorageUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    startScan();
                }

                @Override
                public void onDenied() {
                    finish();
                }
            });
        }
    }

    /**
     * Both callers in onCreate reach this only after storage access is confirmed.
     */
    public final void startScan() {
        // update last scan time
        long now = System.currentTimeMillis();
        SharedPreferences.Editor edit = getSharedPreferences("filecleaner", Context.MODE_PRIVATE).edit();
        edit.putLong("last_scan", now);
        // apply saves the time without blocking the calling thread, so the scan starts without
        // waiting for the disk write.
        edit.apply();

        // start runnable
        new Thread(new JunkScanTask(this)).start();
    }
}
