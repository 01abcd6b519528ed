/*
 * Runs the full-protection scan screen: it keeps the display on, records when the scan started,
 * and starts ScanTask on a background thread. The task gets this activity, and animateProgress
 * moves the displayed progress through ValueAnimator frames delivered to ProgressAnimListener. The
 * views are looked up before the thread starts, so they exist when the task and the listener use
 * them.
 */
package spyware.detector.remove.anithacker.fulltest;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import spyware.detector.remove.antihacker.R;

import app.screens.ExitDialogActivity;

import scan.ui.ScanTask;

import anim.ProgressAnimListener;

public class FullTestActivity extends ExitDialogActivity {
    public ImageView centerImage;
    public TextView progressText;
    public TextView appNameText;
    public ProgressBar roundProgress;
    public ProgressBar lineProgress;
    /**
     * Public so the task and the animation listener can read or update the current value; it
     * starts at 0.
     */
    public int progress = 0;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_test);
        // Keep screen awake
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setupToolbar();

        centerImage = findViewById(R.id.img_center);
        progressText = findViewById(R.id.txt_progress);
        appNameText = findViewById(R.id.txt_progress_app);
        lineProgress = findViewById(R.id.progress_line);
        roundProgress = findViewById(R.id.progress_round);

        // The start time is saved under "full_protection" / "last_scan"; apply writes it to disk
        // asynchronously, so the screen is not held up.
        long currentTime = System.currentTimeMillis();
        getSharedPreferences("full_protection", Context.MODE_PRIVATE).edit()
            .putLong("last_scan", currentTime)
            .apply();


        // A plain thread keeps the scan off the main thread; screen updates have to be posted back
        // to it.
        new Thread(new ScanTask(this, 1)).start();
    }


    /**
     * Animates the progress value.
     *
     * @param starting Starting value.
     * @param endPercent Ending value.
     * @param duration Duration of anim. miliseconds. 1 sec = 1000 ms.
     */
    public final void animateProgress(int starting, int endPercent, int duration) {
        ValueAnimator progressAnimator = ValueAnimator.ofInt(starting, endPercent);
        progressAnimator.setDuration(duration);
        progressAnimator.addUpdateListener(new ProgressAnimListener(this, 1));
        progressAnimator.start();
    }
}
