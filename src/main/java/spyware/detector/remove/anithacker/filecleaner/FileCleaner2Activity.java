/*
 * Shows the cache and file sizes found by the scan and lets the user choose what to clean. Byte
 * counts arrive in the KEY_CACHE and KEY_FILES extras, are turned into megabytes and summed into
 * totalSize. The row click listeners each get this activity and their part's size, and
 * updateButtonText writes the whole-number total into the clean button.
 */
package spyware.detector.remove.anithacker.filecleaner;

import cleaner.ui.CacheCheckBoxListener;
import cleaner.ui.FileCheckBoxListener;
import cleaner.ui.StartCleanListener;
import cleaner.ui.ViewAnimationStarter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.screens.ExitDialogActivity;
import spyware.detector.remove.antihacker.R;

public class FileCleaner2Activity extends ExitDialogActivity {
    public RelativeLayout cachesContainer;
    public RelativeLayout filesContainer;
    public CheckBox cachesCheckBox;
    public CheckBox filesCheckBox;
    public Button deleteButton;
    /**
     * Total in megabytes of 10^6 bytes; it starts as the sum of both parts and is read by
     * updateButtonText.
     */
    public double totalSize = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FileCleaner2Activity activity = this;

        setContentView(R.layout.activity_file_cleaner2);

        cachesContainer = findViewById(R.id.container_caches);
        filesContainer = findViewById(R.id.container_files);
        TextView txtCachesSize = cachesContainer.findViewById(R.id.txt_caches_size);
        TextView txtFilesSize = filesContainer.findViewById(R.id.txt_files_size);
        TextView txtTotalSize = findViewById(R.id.txt_total_clean_size);
        cachesCheckBox = cachesContainer.findViewById(R.id.chk_caches);
        filesCheckBox = filesContainer.findViewById(R.id.chk_files);
        deleteButton = findViewById(R.id.btn_delete_files);
        setupToolbar();

        // show animations
        Animation slideIn1 = AnimationUtils.loadAnimation(this, R.anim.slide_in_slow);
        Animation slideIn2 = AnimationUtils.loadAnimation(this, R.anim.slide_in_slow);
        slideIn1.setDuration(900);
        slideIn2.setDuration(1200);
        // The two slide-in animations, 900 ms and 1200 ms long, are handed to
        // ViewAnimationStarter, which is posted 5 ms later on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new ViewAnimationStarter(activity, slideIn1, slideIn2), 5);

        // get caches & files data from previous activity
        Intent intent = getIntent();
        long cachesSize = intent.getLongExtra("KEY_CACHE", 0);
        long filesSize = intent.getLongExtra("KEY_FILES", 0);
        // Dividing by 1,000,000.0 gives decimal megabytes, and missing extras count as 0. For
        // example, 2,500,000 cache bytes and 1,260,000 file bytes give 2.5 and 1.26, so totalSize
        // is 3.76.
        double dCachesSize = cachesSize / 1000000.0;
        double dFilesSize = filesSize / 1000000.0;
        totalSize = dCachesSize + dFilesSize;

        // show data
        txtCachesSize.setText(String.format("%.1f", dCachesSize) + "MB");
        txtFilesSize.setText(String.format("%.1f", dFilesSize) + "MB");
        txtTotalSize.setText((int) totalSize + "MB");

        // check for checkBox selection
        CacheCheckBoxListener cacheCheckBoxListener = new CacheCheckBoxListener(activity,dCachesSize);
        FileCheckBoxListener fileCheckBoxListener = new FileCheckBoxListener(activity,dFilesSize);
        cachesContainer.setOnClickListener(cacheCheckBoxListener);
        filesContainer.setOnClickListener(fileCheckBoxListener);
        deleteButton.setOnClickListener(new StartCleanListener(activity,intent));
        updateButtonText();
    }

    public final void updateButtonText() {
        // The cast drops the fraction, so a total of 3.76 reads as 3 in the button text.
        deleteButton.setText(getString(R.string.filecleaner_btn_clean, (int) totalSize));
    }
}
