/*
 * Covers the hardware test menu and the single test screen it opens, told which test to run by a
 * "test" extra. The vibration test must pulse and the speaker test must raise notification volume
 * to its maximum and replay the notification sound. Both must stop when the screen is closed or
 * destroyed, and the touch test must paint where a finger moved. Time moves only when the paused
 * main looper is idled, so timing checks count fake milliseconds. countPlays must run before the
 * speaker screen starts.
 */
package spyware.detector.remove.anithacker.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.ViewGroup;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowVibrator;

import spyware.detector.remove.antihacker.R;

@RunWith(RobolectricTestRunner.class)
public class HardwareTestsTest {

    /**
     * Runs the test screen to resumed and returns the controller so that a test can also drive
     * pause, stop and destroy.
     */
    private static ActivityController<TestActivity> launch(String test) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class).putExtra("test", test);
        return Robolectric.buildActivity(TestActivity.class, intent).setup();
    }

    private static TestActivity start(String test) {
        return launch(test).get();
    }

    /** Counts each play of the notification sound; the ring volume is raised so it plays. */
    private static int[] countPlays() {
        // A one-element array lets the lambda increment the count.
        int[] played = {0};
        // Media info with a 1000 ms duration and no preparation delay; an event 10 ms into
        // playback counts one play.
        ShadowMediaPlayer.MediaInfo sound = new ShadowMediaPlayer.MediaInfo(1000, 0);
        sound.scheduleEventAtOffset(10, (player, shadow) -> played[0]++);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Registered under the data source built from the default notification sound URI, so a
        // player opening that sound gets this media info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), sound);
        RuntimeEnvironment.getApplication().getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 3, 0);
        return played;
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void eachButtonOpensItsTest() {
        TestsActivity menu = Robolectric.buildActivity(TestsActivity.class).setup().get();
        // Buttons and expected extras line up by index; the speaker button sends "dynamic".
        int[] buttons = {R.id.btn_test_black, R.id.btn_test_rgb, R.id.btn_test_sensor, R.id.btn_test_vibration, R.id.btn_test_speaker};
        String[] tests = {"black", "rgb", "sensor", "vibration", "dynamic"};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(tests[i], next.getStringExtra("test"));
        }
    }

    @Test
    public void vibrationRepeatsUntilClosed() {
        TestActivity activity = start("vibration");
        ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
        // Expected pattern: vibrating with a 500 ms length at 500 ms, off at 1050 ms, and on again
        // at 1100 ms.
        idle(500);
        assertTrue(vibrator.isVibrating());
        assertEquals(500, vibrator.getMilliseconds());
        idle(550);
        assertFalse(vibrator.isVibrating());
        idle(50);
        assertTrue(vibrator.isVibrating());
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
        // After close, 2000 more ms must bring no new pulse.
        idle(2000);
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void speakerRaisesNotificationVolumeAndPlays() {
        int[] played = countPlays();
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        TestActivity activity = start("dynamic");
        // Starting the speaker test is expected to set notification volume to the stream's
        // maximum.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        idle(600);
        int first = played[0];
        assertTrue(first > 0);
        // Further plays are expected over the next 1500 ms, so the sound repeats.
        idle(1500);
        assertTrue(played[0] > first);
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
        int last = played[0];
        // No play may be counted during the 3000 ms after close.
        idle(3000);
        assertEquals(last, played[0]);
    }

    @Test
    public void leavingByBackStopsVibrationAndSound() {
        ActivityController<TestActivity> vibration = launch("vibration");
        ShadowVibrator vibrator = shadowOf(vibration.get().getSystemService(Vibrator.class));
        idle(500);
        assertTrue(vibrator.isVibrating());
        // Leaving through the lifecycle, not the close button, must also stop vibration within 600
        // ms.
        vibration.pause().stop().destroy();
        idle(600);
        assertFalse(vibrator.isVibrating());

        // The media info is registered again before the speaker screen starts.
        int[] played = countPlays();
        ActivityController<TestActivity> speaker = launch("dynamic");
        idle(600);
        int last = played[0];
        assertTrue(last > 0);
        speaker.pause().stop().destroy();
        idle(3000);
        assertEquals(last, played[0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sensorDrawsWhereTouched() {
        TestActivity activity = start("sensor");
        TestActivity.DrawingView view = (TestActivity.DrawingView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        // A drag from (50,50) to (100,100); the midpoint (75,75) is expected opaque green
        // 0xFF00FF00, while (75,20), off the line, stays at 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(0xFF00FF00, view.bitmap.getPixel(75, 75));
        assertEquals(0, view.bitmap.getPixel(75, 20));
    }
}
