/*
 * Runs the memory cleaner screen in booster or cooler mode, chosen by the "type" intent extra, and
 * then starts MemoryCleanerTask on a background thread. The mode only picks the center image, the
 * status text and the toolbar text; the task gets this activity and can use its public views. The
 * handler bound to the main looper lets code off the main thread post UI updates.
 */
package spyware.detector.remove.anithacker.memorycleaner;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import cleaner.MemoryCleanerTask;

import spyware.detector.remove.antihacker.R;

import app.screens.ExitDialogActivity;

public class MemoryCleanerActivity extends ExitDialogActivity {
    public TextView statusText;
    public TextView progressText;
    public TextView toolbarText;
    public ProgressBar progressBar;
    public ProgressBar lineProgress;
    public ShimmerFrameLayout shimmerContainer;
    public ImageView centerImage;

    /**
     * Replaced in onCreate by the intent extra, falling back to booster when the extra is absent.
     */
    public String cleanerType = CLEANER_BOOSTER;
    public static final String CLEANER_COOLER = "cooler";
    public static final String CLEANER_BOOSTER = "booster";
    /**
     * Created in onCreate before the task thread starts, so the task never sees it null.
     */
    public Handler handler;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_manager);
        setupToolbar();
        handler = new Handler(Looper.getMainLooper());

        centerImage = findViewById(R.id.img_center);
        shimmerContainer = findViewById(R.id.img_center_container);
        progressText = findViewById(R.id.txt_progress);
        statusText = findViewById(R.id.txt_status);
        toolbarText = findViewById(R.id.toolbar_text);
        progressBar = findViewById(R.id.progress);
        lineProgress = findViewById(R.id.progress_line);

        // The null fallback is needed because a switch on a null String throws
        // NullPointerException.
        if ((cleanerType = getIntent().getStringExtra("type")) == null) {
            cleanerType = CLEANER_BOOSTER;
        }

        // Any other type string matches neither case and leaves the layout's default image and
        // texts.
        switch(cleanerType) {
            case(CLEANER_BOOSTER):
                centerImage.setImageDrawable(getDrawable(R.drawable.shuttle_big));
                statusText.setText(R.string.memorycleaner_status3);
                toolbarText.setText(R.string.memorycleaner_toolbar3);
                break;
            case(CLEANER_COOLER):
                centerImage.setImageDrawable(getDrawable(R.drawable.fan_big));
                statusText.setText(R.string.memorycleaner_status2);
                toolbarText.setText(R.string.memorycleaner_toolbar2);
                break;
        }

        // The task gets the fully set-up activity, because every view is looked up above before
        // the thread starts.
        new Thread(new MemoryCleanerTask(this)).start();
    }
}
