/*
 * Robolectric helpers for tests: they register fake packages and activities with the shadow
 * package manager, send touch sequences to a view, and pump the main looper while polling for work
 * done on other threads. All of them act on the current test's application.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test input: installed packages, touches on a pattern view, waiting for worker threads. */
public final class TestApps {

    /**
     * Fetched again on each call from the running test's application.
     */
    public static ShadowPackageManager pm() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    /** Installs a package whose APK file holds megabytes MB, with or without a launcher entry. */
    public static void install(String pkg, boolean launcher, boolean system, int megabytes) throws IOException {
        // The APK is a real file of zero bytes in the cache dir, so size checks read a true
        // length. 1048576 bytes is 1 MiB, so 3 gives 3145728 bytes. The int product overflows
        // above 2047.
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), pkg + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[megabytes * 1048576]);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // Setting the label lets loadLabel return the package name.
        info.applicationInfo.nonLocalizedLabel = pkg;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        pm().installPackage(info);
        if (launcher) {
            // A MAIN and LAUNCHER filter on pkg + ".Main" makes the package appear in launcher
            // queries.
            activity(new ComponentName(pkg, pkg + ".Main"), Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
        }
    }

    public static void activity(ComponentName component, String action, String category, String scheme) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        // A null scheme leaves the filter without data matching.
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        pm().addActivityIfNotPresent(component);
        pm().addIntentFilterForActivity(component, filter);
    }

    /**
     * Polls up to 1000 times, sleeping 10 ms and advancing the main looper 10 ms each time, so it
     * waits about 10 s at most. On timeout it returns silently and leaves the failure to the
     * caller's assertions.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // A final idle runs anything posted by the last step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws through the given dots (row * 3 + column) of a 3x3 pattern view. */
    public static void draw(View view, int... dots) {
        // Event times start at 0 and rise by one per event.
        long t = 0;
        for (int i = 0; i < dots.length; i++) {
            // Targets the centre of each cell: dot 5 on a 300x300 view is column 2, row 1, so x =
            // 300 * 2.5 / 3 = 250 and y = 300 * 1.5 / 3 = 150.
            float x = view.getWidth() * (dots[i] % 3 + 0.5f) / 3;
            float y = view.getHeight() * (dots[i] / 3 + 0.5f) / 3;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, t++, action, x, y, 0));
            if (i == dots.length - 1) {
                // The UP event repeats the last point at the same time as the final move.
                view.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }
}
