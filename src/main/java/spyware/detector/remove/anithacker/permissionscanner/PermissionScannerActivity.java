/*
 * Sets up the scan progress screen, stores the scan start time in private preferences, then starts
 * ScanTask on a new background thread with this activity. The progress views are looked up and
 * stored in public fields before that thread starts, so they are already assigned when the task
 * receives the activity.
 */
package spyware.detector.remove.anithacker.permissionscanner;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import taltedor.ScanTask;

import app.screens.ExitDialogActivity;

import spyware.detector.remove.antihacker.R;

public class PermissionScannerActivity extends ExitDialogActivity {

    public TextView appInfoText;
    public ProgressBar progressBar;
    public ProgressBar progressLineBar;
    public TextView progressText;
    public int progress = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_scanner);
        // Keep the screen on while the scan runs
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.progressText = findViewById(R.id.txt_progress);
        this.progressBar = findViewById(R.id.progress);
        this.progressLineBar = findViewById(R.id.progress_line);
        this.appInfoText = findViewById(R.id.txt_app_info);
        setupToolbar();
        // The stored time marks when the scan began, not when it ended, and apply() writes it
        // asynchronously.
        long time = System.currentTimeMillis();
        SharedPreferences.Editor edit = getSharedPreferences("permission_scanner", Context.MODE_PRIVATE).edit();
        edit.putLong("last_scan", time).apply();
        new Thread(new ScanTask(this)).start();
    }

}
