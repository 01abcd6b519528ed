/*
 * Robolectric tests for BatteryManagerActivity. The @Before method fakes a charging USB battery
 * through a sticky broadcast and the shadow BatteryManager. The tests check the values shown and
 * the optimize button, then the switch that starts BatterySaverService and, once the service is
 * listed as running, stops it.
 */
package spyware.detector.remove.anithacker.batterymanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import spyware.detector.remove.anithacker.memorycleaner.MemoryCleanerActivity;
import spyware.detector.remove.antihacker.R;

@RunWith(RobolectricTestRunner.class)
public class BatteryManagerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void plugInUsb() {
        // EXTRA_TEMPERATURE is in tenths of a degree, so 315 is 31.5; the screen is expected to
        // show "31°C".
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        // The broadcast is sticky, so the activity gets this state as soon as it registers for
        // battery changes.
        app.sendStickyBroadcast(battery);
        BatteryManager manager = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        // A capacity of 25 is expected to appear as "25" in the red colour #E94040.
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 25);
        // 5,400,000 ms is 90 minutes, the "90 min left" in the status line.
        shadowOf(manager).setChargeTimeRemaining(5400000);
    }

    @Test
    public void showsTheBatteryBroadcast() {
        BatteryManagerActivity activity = Robolectric.buildActivity(BatteryManagerActivity.class).setup().get();
        assertEquals("25", activity.levelView.getText().toString());
        assertEquals(Color.parseColor("#E94040"), activity.levelView.getCurrentTextColor());
        assertEquals("Power source: USB", activity.pluggedView.getText().toString());
        assertEquals("31°C", activity.tempView.getText().toString());
        assertEquals("Status: Charging, 90 min left", activity.statusView.getText().toString());

        activity.findViewById(R.id.btn_optimize).performClick();
        Intent cooler = shadowOf(activity).getNextStartedActivity();
        assertEquals(MemoryCleanerActivity.class.getName(), cooler.getComponent().getClassName());
        assertEquals("cooler", cooler.getStringExtra("type"));
    }

    @Test
    public void switchStartsTheSaverInTheForegroundAndStopsIt() throws Exception {
        BatteryManagerActivity activity = Robolectric.buildActivity(BatteryManagerActivity.class).setup().get();

        activity.saverSwitch.toggle(false);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BatterySaverService.class.getName(), started.getComponent().getClassName());

        // The service shows its notification, then sleeps 30 minutes before its first kill round.
        BatterySaverService service = Robolectric.buildService(BatterySaverService.class, started).create().get();
        // onHandleIntent blocks on its long sleep, so it runs on its own thread. The loop polls up
        // to 200 × 50 ms = 10 s for notification id 131, then interrupts the thread to end the
        // sleep.
        Thread worker = new Thread(() -> service.onHandleIntent(started));
        worker.start();
        for (int i = 0; i < 200 && shadowOf(service).getLastForegroundNotificationId() == 0; i++) Thread.sleep(50);
        worker.interrupt();
        worker.join();
        assertEquals(131, shadowOf(service).getLastForegroundNotificationId());

        // Lists BatterySaverService as running, so the second toggle stops the service instead of
        // starting it again.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, BatterySaverService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        activity.saverSwitch.toggle(false);
        assertEquals(BatterySaverService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
