/*
 * Runs the app inside Robolectric's simulated phone as one JUnit test. start seeds the device
 * state the app reads (external storage, battery), resolves and launches an activity, and idles
 * the main looper. It then renders the decor view to a PNG and hands the same view tree to
 * printTexts, which walks it recursively to print visible text.
 */
package spyware.detector.remove.anithacker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's host here: Robolectric plays the phone. It creates the manifest's Application, starts
 * the LAUNCHER activity (or the one named by -Dscreen=full.class.Name), lets the main looper run
 * for -Dwait milliseconds, saves the window as target/screen.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A phone has a mounted external storage volume; Robolectric lists none until told.
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        // ... and always a battery state: -Dbattery=<level>,<plugged>,<tenths of a degree Celsius>.
        String[] battery = System.getProperty("battery", "80,0,300").split(",");
        // Apps usually read this sticky intent through registerReceiver(null,
        // ACTION_BATTERY_CHANGED). For -Dbattery=50,1,350, plugged is 1 and temperature is 350,
        // which is 35.0 °C. Voltage is fixed at 4000. A value with fewer than three
        // comma-separated parts throws ArrayIndexOutOfBoundsException.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, Integer.parseInt(battery[1]))
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.parseInt(battery[2]))
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4000));
        // The level is read back through BatteryManager.getIntProperty, so it goes to the shadow.
        // No EXTRA_LEVEL is put on the intent, so code that reads the level from the broadcast
        // gets its own default.
        shadowOf(context.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, Integer.parseInt(battery[0]));
        String screen = System.getProperty("screen");
        // Without -Dscreen, the manifest must declare a LAUNCHER activity for this package, or
        // getComponent() below has no intent to read.
        Intent intent = screen == null
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, screen);
        // The named class must be on the test classpath and extend Activity; otherwise
        // ClassNotFoundException or ClassCastException ends the test.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, postCreate, resume and visible, so the window is attached
        // and laid out before the looper idles.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Advances the simulated clock by the wait and runs every main-looper task due by then,
        // such as delayed posts and splash timers. With -Dwait=0, the capture shows the screen
        // just after resume.
        ShadowLooper.idleMainLooper(Long.getLong("wait", 2000), TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        // The size follows the w360dp-h720dp-xhdpi qualifiers, at density 2.0, which gives about
        // 720x1440 px. NATIVE graphics mode makes draw() fill real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, because FileOutputStream does not create it.
        // PNG is lossless, so the quality argument of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getName() + " (target/screen.png)");
        printTexts(root);
    }

    /**
     * The walk is depth-first in child order. A view that is not VISIBLE skips its whole subtree,
     * so hidden children are not printed. Any TextView subclass, such as Button or EditText,
     * prints when its text is non-empty.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
