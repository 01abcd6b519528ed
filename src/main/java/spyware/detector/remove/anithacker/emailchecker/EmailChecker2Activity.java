/*
 * Looks up the email address passed in the "email" extra against a breach lookup service. onCreate
 * records the scan time and calls checkEmail, which sends two Volley requests at once, one for
 * breached accounts and one for pastes. Each request has its own success and error listeners. The
 * breaches list and the finished and failed flags are public fields, and every callback and posted
 * task is handed this activity. animateProgress runs a 0 to 100 animation and then queues two
 * follow-up tasks on the main handler.
 */
package spyware.detector.remove.anithacker.emailchecker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.exoplayer2.a.p0_2;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import requests.PasteErrorListener;

import app.screens.ExitDialogActivity;
import scan.ui.BreachEntry;
import scan.ui.BreachListCallback;
import scan.ui.HideShimmerTask;
import scan.ui.ProgressAnimatorListener;
import scan.ui.ScanFinishedCallback;
import scan.ui.ScanTask;
import tasks.DelayedAction;

import spyware.detector.remove.antihacker.R;

public class EmailChecker2Activity extends ExitDialogActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<BreachEntry> breaches = new ArrayList<>();
    public boolean scanFinished = false;
    public boolean scanFailed = false;
    public TextView progressText;
    public ProgressBar progressBar;
    public ProgressBar progressLine;
    public ShimmerFrameLayout shimmerContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize UI
        setContentView(R.layout.activity_email_checker2);

        progressText = findViewById(R.id.txt_progress);
        progressBar = findViewById(R.id.progress);
        progressLine = findViewById(R.id.progress_line);
        shimmerContainer = findViewById(R.id.img_center_container);
        setupToolbar();

        try {
            // update last scan time
            long now = System.currentTimeMillis();
            SharedPreferences.Editor edit = getSharedPreferences("email_checker", Context.MODE_PRIVATE).edit();
            edit.putLong("last_scan", now);
            // commit writes the timestamp synchronously before the lookup begins, where apply
            // would write it later.
            edit.commit();

            String email = getIntent().getStringExtra("email");
            checkEmail(email);
        } catch (UnsupportedEncodingException ex) {
            // show error message
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();

            // When encoding fails no request is sent, so both flags are set here before a ScanTask
            // is posted 500 ms later.
            scanFinished = true;
            scanFailed = true;
            handler.postDelayed(new ScanTask(this,0), 500);
        }
    }

    public final void checkEmail(String email) throws UnsupportedEncodingException {
        // run API requests
        // The service's base address is a setting ("api_url" in the email_checker prefs).
        String api = getSharedPreferences("email_checker", Context.MODE_PRIVATE).getString("api_url", "https://haveibeenpwned.com/api/v3/");
        String url = api + "breachedaccount/" + URLEncoder.encode(email, "UTF-8") + "?truncateResponse=false";
        String pasteUrl = api + "pasteaccount/" + URLEncoder.encode(email, "UTF-8") + "?truncateResponse=false";
        RequestQueue queue = Volley.newRequestQueue(this);
        // Both requests share one queue and run concurrently, so their responses can arrive in
        // either order.
        JsonArrayRequest breachRequest = new JsonArrayRequest(url, new BreachListCallback(this), new ScanFinishedCallback(this)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("User-Agent", EmailChecker2Activity.this.getPackageName());
                params.put("hibp-api-key", "YOUR_HIBP_API_KEY");
                return params;
            }
        };
        JsonArrayRequest pasteRequest = new JsonArrayRequest(pasteUrl, new p0_2(this, 2), new PasteErrorListener(this)) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("User-Agent", EmailChecker2Activity.this.getPackageName());
                params.put("hibp-api-key", "YOUR_HIBP_API_KEY");
                return params;
            }
        };
        queue.add(breachRequest);
        queue.add(pasteRequest);
        queue.start();
    }
    /**
     * Animates a value from 0 to 100 over 1500 ms with ease-in and ease-out, and each frame goes
     * to a ProgressAnimatorListener on this activity.
     */
    public final void animateProgress(int from, int length) {
        ValueAnimator anim = ValueAnimator.ofInt(0, 100);
        anim.setDuration(1500);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new ProgressAnimatorListener(this));
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                handler.postDelayed(new HideShimmerTask(EmailChecker2Activity.this, 1), 500);
                handler.postDelayed(new DelayedAction(EmailChecker2Activity.this, 1), 900);
            }
        });
        anim.start();
    }
}
