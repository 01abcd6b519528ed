/*
 * Shows the cleaning progress screen and hands this activity to a CleanFilesTask running on a new
 * thread, after every view field is looked up and the toolbar is set.
 */
package spyware.detector.remove.anithacker.filecleaner;

import cleaner.ui.CleanFilesTask;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.screens.ExitDialogActivity;
import spyware.detector.remove.antihacker.R;

public class FileCleaner3Activity extends ExitDialogActivity {
    /**
     * Bound to the main looper, so runnables posted to it from the cleaning thread run on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ShimmerFrameLayout loadingContainer;
    public ImageView centerImage;
    public TextView progressText;
    public ProgressBar progressBar;
    public ProgressBar progressLine;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_cleaner3);

        // initialize UI
        loadingContainer = findViewById(R.id.img_center_container);
        centerImage = findViewById(R.id.img_center);
        progressText = findViewById(R.id.txt_progress);
        progressBar = findViewById(R.id.progress);
        progressLine = findViewById(R.id.progress_line);

        setupToolbar();

        // run this operation in background
        new Thread(new CleanFilesTask(this)).start();
    }
}
