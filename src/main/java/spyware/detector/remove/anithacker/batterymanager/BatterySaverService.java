/*
 * Runs as a foreground service that, every 30 minutes until stopped, asks the system to kill the
 * background processes of each installed app. onHandleIntent runs on the IntentService worker
 * thread, sets up the notification channel and the foreground notification, then loops. onDestroy
 * and onTaskRemoved clear the shared running flag and cancel the notification, which ends the loop
 * at its next check. isServiceRunning lets callers check whether the service is active before
 * starting or stopping it.
 */
package spyware.detector.remove.anithacker.batterymanager;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import app.AppInfo;
import app.AppUtils;

import java.util.List;

import spyware.detector.remove.antihacker.R;

import androidx.core.app.NotificationCompat;

public class BatterySaverService extends IntentService {
    public NotificationManager notificationManager;

    // Written by onDestroy and onTaskRemoved on the main thread, read by the worker thread.
    public volatile boolean running = true;

    public BatterySaverService() {
        super("BatterySaverService");
        // With redelivery, the system restarts the service with its last intent if the process
        // dies during onHandleIntent, which starts the loop again.
        setIntentRedelivery(true);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is looked up first so that an existing one keeps the settings it already
            // has instead of being created again.
            NotificationChannel channel = notificationManager.getNotificationChannel("BATTERY_SAVER_NOTIFICATION");
            if (channel == null) {
                channel = new NotificationChannel("BATTERY_SAVER_NOTIFICATION", "Battery Saver", NotificationManager.IMPORTANCE_HIGH);
                // A channel's sound is fixed once it is created, so it is cleared before.
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }
        }

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "BATTERY_SAVER_NOTIFICATION");
        builder.setSmallIcon(R.drawable.notif_saver);
        builder.setContentTitle("Battery Saver");
        builder.setColor(Color.parseColor("#03CF6E"));
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setSound(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("BATTERY_SAVER_NOTIFICATION");
        }
        // This call must come before the loop, because the loop runs for a long time and a service
        // started with startForegroundService must call startForeground soon after starting. The
        // id is the same one that onDestroy and onTaskRemoved cancel.
        startForeground(131, builder.build());

        // Every 30 minutes, kill the background processes of the installed apps
        while (running) {
            try {
                Thread.sleep(1800000);
                // The service may have been stopped during the sleep.
                if (!running) {
                    break;
                }
                final ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                final List<AppInfo> apps = AppUtils.getInstalledApps(this);
                for (AppInfo app : apps) {
                    // Each kill is wrapped separately, so one failing package does not stop the
                    // rest of that pass.
                    try {
                        manager.killBackgroundProcesses(app.packageName);
                    } catch (Exception ignored) {
                    }
                }
                Log.d("MYTAG", "Processes killed!");
            } catch (InterruptedException exp) {
                break;
            }
        }
    }

    public static boolean isServiceRunning(Context context) {
        final ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Services are matched by full class name, and Integer.MAX_VALUE asks for every running
        // service without a limit.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.service.getClassName().equals(BatterySaverService.class.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the flag does not wake the sleeping worker, so the loop exits only after its
        // current sleep ends and it then reads false.
        running = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(131);
        }
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        running = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(131);
        }
    }
}
