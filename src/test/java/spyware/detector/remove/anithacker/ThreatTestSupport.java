package spyware.detector.remove.anithacker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.TimeUnit;

/** Installed test apps, an uninstaller to answer Delete, and waiting for a scan's next screen. */
public final class ThreatTestSupport {

    public static ShadowPackageManager packages() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    /** Installs a launchable user app requesting the given permissions. */
    public static void installApp(String packageName, String label, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.requestedPermissions = permissions;
        packages().installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packages().addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages().addIntentFilterForActivity(main, filter);
    }

    /** The system's uninstall screen, so that an uninstall request resolves. */
    public static void installUninstaller() {
        ComponentName uninstaller = new ComponentName("com.android.packageinstaller", "Uninstaller");
        packages().addActivityIfNotPresent(uninstaller);
        IntentFilter filter = new IntentFilter(Intent.ACTION_UNINSTALL_PACKAGE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        packages().addIntentFilterForActivity(uninstaller, filter);
    }

    /** Runs the main thread while a scan works on its own; the next screen started, or null. */
    public static Intent waitForStart(Activity activity, long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }
}
