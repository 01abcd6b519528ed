/*
 * Runs the memory cleaner screen in both modes, chosen by the "type" extra. Each run must show its
 * title, reach 100%, finish and open the success screen with its own message. A game package is
 * installed first. Afterwards, the shadow activity manager's getBackgroundPackage is expected to
 * name it.
 */
package spyware.detector.remove.anithacker.memorycleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.test.core.content.pm.PackageInfoBuilder;

import java.time.Duration;

import spyware.detector.remove.anithacker.SuccessActivity;

@RunWith(RobolectricTestRunner.class)
public class MemoryCleanerActivityTest {
    /**
     * Taken once per test instance; Robolectric gives each test a fresh application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void boosterAndCoolerEndOnTheSuccessScreen() throws Exception {
        shadowOf(app.getPackageManager()).installPackage(PackageInfoBuilder.newBuilder().setPackageName("com.example.game").build());
        // Each row holds the type extra, the expected toolbar title and the expected success text.
        String[][] runs = {{"booster", "Phone Booster", "Phone boosted: memory freed"},
                {"cooler", "CPU Cooler", "CPU cooled down: background apps closed"}};
        for (String[] run : runs) {
            Intent intent = new Intent(app, MemoryCleanerActivity.class).putExtra("type", run[0]);
            MemoryCleanerActivity activity = Robolectric.buildActivity(MemoryCleanerActivity.class, intent).setup().get();
            assertEquals(run[1], activity.toolbarText.getText().toString());
            Intent next = null;
            // Polls at most 100 rounds of 20 ms real sleep and 100 ms of fake looper time, about 2
            // s real and 10 s fake, stopping at the first started activity.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
            }
            assertEquals(SuccessActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(run[2], next.getStringExtra("extra_text"));
            assertEquals("100%", activity.progressText.getText().toString());
            assertTrue(activity.isFinishing());
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Checked once after both runs, so either mode could have recorded the package.
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
    }
}
