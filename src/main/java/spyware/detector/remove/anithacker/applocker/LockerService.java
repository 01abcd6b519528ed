/*
 * Runs the app locker as a foreground service with a persistent notification that opens
 * LockAppsActivity. On its worker thread it polls usage events every 200 ms to find the app most
 * recently moved to the front. When that app changes and is listed in the APPLOCK_APPS preferences
 * with a time more than 5 seconds old, it launches LockOverlayActivity for it. The loop runs until
 * onDestroy or onTaskRemoved clears the running flag, and a partial wake lock keeps the CPU awake
 * meanwhile.
 */
package spyware.detector.remove.anithacker.applocker;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import java.util.Map;

import spyware.detector.remove.antihacker.R;

import androidx.core.app.NotificationCompat;

public class LockerService extends IntentService
{
    public UsageStatsManager usageStatsManager;
    // Cleared on the main thread, read by the polling thread.
    public volatile boolean running = true;

    public PowerManager.WakeLock wakeLock;
    /**
     * Starts empty so the first app seen in front always counts as a change.
     */
    public String lastPackage = "";

    public LockerService()
    {
        super("LockerService");
        // With redelivery on, if the process is killed during onHandleIntent, the system restarts
        // the service and delivers the intent again, so polling resumes.
        setIntentRedelivery(true);
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();

        usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);

        Intent stopIntent = new Intent(this, LockAppsActivity.class);
        stopIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent pending = PendingIntent.getActivity(this, 0, stopIntent,
            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; this one is created on first start with
        // high importance and reused afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel channel = manager.getNotificationChannel("APPLOCKER_NOTIFICATION");
            if (channel == null)
            {
                channel = new NotificationChannel("APPLOCKER_NOTIFICATION",
                        "App Locker", NotificationManager.IMPORTANCE_HIGH);

                // A channel's sound is fixed once it is created, so it is cleared before.
                channel.setSound(null, null);
                manager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "APPLOCKER_NOTIFICATION");
        builder.setSmallIcon(R.drawable.lock);
        builder.setContentTitle(getString(R.string.applocker_notification_title));
        builder.setColor(Color.parseColor("#03CF6E"));
        builder.setAutoCancel(false);
        builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentIntent(pending);
        // This clears the default sound set a few lines above, so the notification stays silent on
        // versions before O too.
        builder.setSound(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            builder.setChannelId("APPLOCKER_NOTIFICATION");
        }
        Notification notification = builder.build();
        // The service goes foreground as soon as it is created. Id 0x73 is the same one cancelled
        // in onDestroy and onTaskRemoved.
        startForeground(0x73, notification);
    }

    @Override
    public final void onHandleIntent(Intent intent)
    {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);

        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "LockerService::WakeLock");

        // Acquired with no timeout; it is released only in onDestroy or onTaskRemoved.
        wakeLock.acquire();
        String foreground;
        while (running)
        {
            foreground = null;
            UsageStatsManager statsManager = usageStatsManager;
            // Each pass reads the last 5000 ms of usage events and keeps the package of the latest
            // MOVE_TO_FOREGROUND. If no app came to the front in that window, foreground stays
            // null and the pass does nothing.
            long currentTimeMillis = System.currentTimeMillis();
            // One Event object is reused for each getNextEvent call.
            UsageEvents.Event event = new UsageEvents.Event();
            UsageEvents events = statsManager.queryEvents(currentTimeMillis - 5000, currentTimeMillis);

            while (events.hasNextEvent())
            {
                events.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND)
                {
                    foreground = event.getPackageName();
                }
            }

            // Only a change of front app is handled, so an app that stays open is not checked
            // again on every 200 ms pass.
            if (foreground != null && !lastPackage.equals(foreground))
            {
                SharedPreferences lockedApps = getSharedPreferences("APPLOCK_APPS", MODE_PRIVATE);
                Map<String, ?> apps = lockedApps.getAll();
                // Stored values are read as long millisecond times, and an app whose time is
                // within the last 5000 ms is let through. For example, a time 3 s old gives 3000,
                // which is not over 5000, so no lock screen; one 10 s old gives 10000 and the lock
                // screen opens.
                if (apps.containsKey(foreground) && (System.currentTimeMillis() - (long) apps.get(foreground)) > 5000)
                {
                    // NEW_TASK is needed to start an activity from a service context. The other
                    // flags start the lock screen as a fresh task, kept out of history and
                    // recents.
                    Intent intent2 = new Intent(LockerService.this, LockOverlayActivity.class);
                    intent2.putExtra("package", foreground);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(intent2);
                }
                // Updated whether or not a lock screen was shown, so the same app is not checked
                // again until another app comes to the front.
                lastPackage = foreground;
            }
            try
            {
                // The sleep sets the polling rate; an interrupt is ignored and the loop just
                // checks running again.
                Thread.sleep(200);
            }
            catch (Exception e)
            {
            }
        }
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // The worker loop leaves at its next check, up to about one 200 ms sleep later.
        running = false;

        // The lock is released only if still held and then nulled, so whichever of the two stop
        // paths runs second skips it.
        if (wakeLock != null && wakeLock.isHeld())
        {
            wakeLock.release();
            wakeLock = null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(0x73);
        }
    }

    @Override
    public final void onTaskRemoved(final Intent rootIntent)
    {
        super.onTaskRemoved(rootIntent);
        // Removing the app's task stops the locker the same way onDestroy does.
        running = false;

        if (wakeLock != null && wakeLock.isHeld())
        {
            wakeLock.release();
            wakeLock = null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(0x73);
        }
    }
}
