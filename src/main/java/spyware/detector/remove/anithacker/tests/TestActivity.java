/*
 * Runs one full-screen test chosen by the "test" intent extra: a finger-drawing pad, a repeating
 * vibration, an RGB screen, a black screen, or a looping ringtone at full stream volume. The two
 * timed tests post runnables to a main-looper handler, and each runnable reposts itself until it
 * finds the activity destroyed. DrawingView keeps finished strokes in an offscreen bitmap and
 * draws the stroke in progress and a finger cursor above it.
 */
package spyware.detector.remove.anithacker.tests;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.Objects;

import actions.BlackTestCloseListener;

import app.screens.AdBaseActivity;
import app.screens.FragmentClickListener;

import spyware.detector.remove.antihacker.R;

import app.ui.DialogActionClickListener;

public class TestActivity extends AdBaseActivity {

    /**
     * Bound to the main looper, so both runnables run on the UI thread and the ringtone field is
     * only touched there.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Ringtone ringtone;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        // Full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String string = getIntent().getStringExtra("test");
        // A missing extra makes requireNonNull throw NullPointerException, so the screen fails to
        // start.
        Objects.requireNonNull(string);
        int i;
        // The key is first mapped to an index, and the index then picks the layout; for example,
        // "rgb" becomes 2. An unknown key gives -1, which sets no layout at all.
        switch (string) {
            case "sensor":
                i = 0;
                break;
            case "vibration":
                i = 1;
                break;
            case "rgb":
                i = 2;
                break;
            case "black":
                i = 3;
                break;
            case "dynamic":
                i = 4;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                setContentView(R.layout.activity_test_sensor);
                ((ViewGroup) findViewById(R.id.container)).addView(new DrawingView(this));
                findViewById(R.id.btn_close).setOnClickListener(new FragmentClickListener(this, 2));
                return;
            case 1:
                // The vibration test uses the black test layout.
                setContentView(R.layout.activity_test_black);
                findViewById(R.id.btn_close).setOnClickListener(new app.screens.ActionClickListener(this, 1));
                // The first buzz starts after 500 ms; the runnable then reposts itself every 600
                // ms, leaving a 100 ms pause after each 500 ms buzz. It keeps running while it
                // stays queued on handler, until the close button removes it or it runs once the
                // screen is destroyed.
                Vibrator vibrator = (Vibrator) getSystemService("vibrator");
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // This is checked before buzzing, so a run after destruction neither
                        // vibrates nor reposts.
                        if (TestActivity.this.isDestroyed()) {
                            return;
                        }
                        // API 26 and up take a 500 ms VibrationEffect at the default amplitude;
                        // older releases use the plain duration call.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(500, -1));
                        } else {
                            vibrator.vibrate(500);
                        }
                        // Reposts this same runnable object, so only one vibration loop is queued.
                        TestActivity.this.handler.postDelayed(this, 600);
                    }
                }, 500);
                return;
            case 2:
                setContentView(R.layout.activity_test_rgb);
                findViewById(R.id.btn_close).setOnClickListener(new app.ui.ActionClickListener(this, 2));
                return;
            case 3:
                setContentView(R.layout.activity_test_black);
                findViewById(R.id.btn_close).setOnClickListener(new BlackTestCloseListener(this, 2));
                return;
            case 4:
                setContentView(R.layout.activity_test_black);
                findViewById(R.id.btn_close).setOnClickListener(new DialogActionClickListener(this, 3));
                try {
                    AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService("audio");
                    // Raises that stream to its own maximum; a flags value of 0 shows no volume
                    // panel.
                    audioManager.setStreamVolume(5, audioManager.getStreamMaxVolume(5), 0);
                } catch (SecurityException securityException) {
                    // The loop below is still posted after finish(), and its isDestroyed check
                    // stops it once the activity is destroyed.
                    finish();
                }
                // Every 1500 ms the default ringtone is looked up again and played; a null result
                // just skips that round. The previous round's ringtone is stopped, which releases
                // its player, and once the screen is destroyed the loop ends there.
                this.handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        Uri alert = RingtoneManager.getDefaultUri(2);
                        if (ringtone != null) {
                            // Stopping comes before the destroyed check, so the sound from the
                            // previous round is stopped even on the run that ends the loop.
                            ringtone.stop();
                        }
                        if (TestActivity.this.isDestroyed()) {
                            return;
                        }
                        // A new Ringtone is fetched each round, replacing the one held in the
                        // field.
                        ringtone = RingtoneManager.getRingtone(TestActivity.this.getApplicationContext(), alert);
                        if (ringtone != null) {
                            ringtone.play();
                        }
                        TestActivity.this.handler.postDelayed(this, 1500);
                    }
                }, 500);
                return;
            default:
                return;
        }
    }

    /**
     * Finger-drawing surface. The stroke in progress lives in strokePath and is drawn live. When
     * the finger lifts, the stroke is painted into the bitmap through canvas and then cleared, so
     * finished strokes persist while the live path stays short. cursorPath holds a circle around
     * the finger during a move.
     */
    public final class DrawingView extends View {

        /**
         * Created in onSizeChanged, which runs during layout before the first onDraw. Each size
         * change makes a new blank bitmap and drops the earlier strokes.
         */
        public Bitmap bitmap;
        public float lastX;
        public float lastY;
        public Canvas canvas;
        public Paint cursorPaint;
        public Path cursorPath;
        public Paint bitmapPaint;
        public Paint strokePaint;
        public Path strokePath;

        public DrawingView(Context context) {
            super(context);
            this.strokePaint = new Paint();
            this.strokePaint.setAntiAlias(true);
            this.strokePaint.setDither(true);
            this.strokePaint.setColor(-16711936);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
            this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
            this.strokePaint.setStrokeWidth(12.0f);
            this.strokePath = new Path();
            this.bitmapPaint = new Paint(Paint.DITHER_FLAG);
            this.cursorPaint = new Paint();
            this.cursorPath = new Path();
            this.cursorPaint.setAntiAlias(true);
            this.cursorPaint.setColor(-16776961);
            this.cursorPaint.setStyle(Paint.Style.STROKE);
            this.cursorPaint.setStrokeJoin(Paint.Join.MITER);
            this.cursorPaint.setStrokeWidth(4.0f);
        }

        @Override
        public void onDraw(Canvas canvas2) {
            super.onDraw(canvas2);
            // Drawn bottom to top: saved strokes, then the live stroke, then the cursor circle.
            canvas2.drawBitmap(this.bitmap, 0.0f, 0.0f, this.bitmapPaint);
            canvas2.drawPath(this.strokePath, this.strokePaint);
            canvas2.drawPath(this.cursorPath, this.cursorPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            int action = event.getAction();
            // Actions other than down, up and move are consumed without a redraw.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action != MotionEvent.ACTION_MOVE) {
                        return true;
                    }
                    float dx = Math.abs(x - this.lastX);
                    float dy = Math.abs(y - this.lastY);
                    // Only extend the stroke once the finger has moved far enough
                    if (dx >= 4.0f || dy >= 4.0f) {
                        // Example: from (10,10), a move to (20,14) has dx 10, so the curve uses
                        // (10,10) as control and ends at the midpoint (15,12). A move to (12,11)
                        // adds nothing, and lastX and lastY stay put.
                        this.strokePath.quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0f, (y + this.lastY) / 2.0f);
                        this.lastX = x;
                        this.lastY = y;
                        this.cursorPath.reset();
                        // A circle of radius 30 around the newest point; it appears only after a
                        // move and is cleared on lift.
                        this.cursorPath.addCircle(this.lastX, this.lastY, 30.0f, Path.Direction.CW);
                    }
                } else {
                    // Ends the stroke at the last accepted point, not at the lift position, then
                    // bakes it into the bitmap and clears it.
                    this.strokePath.lineTo(this.lastX, this.lastY);
                    this.cursorPath.reset();
                    this.canvas.drawPath(this.strokePath, this.strokePaint);
                    this.strokePath.reset();
                }
            } else {
                // A touch-down discards any live stroke and starts a new one at the finger; no
                // cursor shows until the first move.
                this.strokePath.reset();
                this.strokePath.moveTo(x, y);
                this.lastX = x;
                this.lastY = y;
            }
            invalidate();
            return true;
        }

        @Override
        public void onSizeChanged(int w, int h, int oldW, int oldH) {
            super.onSizeChanged(w, h, oldW, oldH);
            // ARGB_8888 pixels start fully transparent, so unpainted areas show whatever lies
            // behind the view.
            this.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            this.canvas = new Canvas(this.bitmap);
        }
    }

}
