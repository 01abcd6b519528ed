/*
 * Shows a completion screen with a message from the caller, slides the header up from the bottom
 * and offers buttons leading to other tools. start launches the screen with the message and brings
 * an existing instance to the front. In that case onNewIntent replaces the stored intent and
 * updates the message, because onCreate does not run again.
 */
package spyware.detector.remove.anithacker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import actions.ModeClickListener;

import app.screens.AdBaseActivity;

import spyware.detector.remove.antihacker.R;

import app.ui.FileCleanerClickListener;
import app.ui.NavigationClickListener;
import app.ui.StartAnimationRunnable;
import app.ui.SuccessDuplicateSearchClickListener;
import app.ui.TestLaunchClickListener;

public class SuccessActivity extends AdBaseActivity {
    /**
     * Key for the message extra: start writes it, and both onCreate and onNewIntent read it.
     */
    private static final String EXTRA_TEXT = "extra_text";

    public static void start(Context context, String text) {
        Intent intent = new Intent(context, SuccessActivity.class);
        intent.putExtra(EXTRA_TEXT, text);
        // REORDER_TO_FRONT reuses an instance already in the task instead of stacking a second
        // one, so the new text arrives through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);

        Bundle extras = getIntent().getExtras();
        // Without extras, the success text keeps its layout default.
        if (extras != null) {
            String text = extras.getString(EXTRA_TEXT);
            TextView textView = findViewById(R.id.txt_success);
            textView.setText(text);
        }

        ImageView imageClose = findViewById(R.id.img_close);
        imageClose.setOnClickListener(new TestLaunchClickListener(this,0));

        Handler handler = new Handler(Looper.getMainLooper());
        RelativeLayout sh = findViewById(R.id.success_header);
        Animation a = AnimationUtils.loadAnimation(this, R.anim.from_bottom);
        // The animation length is fixed at 800 ms, overriding the duration in the resource.
        a.setDuration(800);
        // The animation is posted to start 10 ms later on the main looper, after onCreate has
        // returned.
        handler.postDelayed(new StartAnimationRunnable(sh, a), 10);

        findViewById(R.id.btn_junk).setOnClickListener(new FileCleanerClickListener(this,0));
        findViewById(R.id.btn_boost).setOnClickListener(new ModeClickListener(this,1));
        findViewById(R.id.btn_test).setOnClickListener(new NavigationClickListener(this,0));
        findViewById(R.id.btn_copyfind).setOnClickListener(new SuccessDuplicateSearchClickListener(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest extras instead of those from the
        // first launch.
        setIntent(intent);
        ((TextView) findViewById(R.id.txt_success)).setText(intent.getStringExtra(EXTRA_TEXT));
    }
}
