/*
 * Reports whether LockerService is running by scanning the system's list of running services for
 * its class name.
 */
package app.applock;

import android.app.ActivityManager;
import android.content.Context;

import spyware.detector.remove.anithacker.applocker.LockerService;

public final class RunningServiceChecker {

    public static boolean isLockerServiceRunning(Context context) {
        // Since Android O getRunningServices returns only the caller's own services, which still
        // covers LockerService because this app starts it.
        for (ActivityManager.RunningServiceInfo info : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(LockerService.class.getName())) {
                return true;
            }
        }
        return false;
    }
}
