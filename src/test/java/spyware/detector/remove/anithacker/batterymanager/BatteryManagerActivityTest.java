package spyware.detector.remove.anithacker.batterymanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.BatteryManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.test.core.content.pm.PackageInfoBuilder;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.Collections;

import spyware.detector.remove.anithacker.memorycleaner.MemoryCleanerActivity;
import spyware.detector.remove.antihacker.R;

@RunWith(RobolectricTestRunner.class)
public class BatteryManagerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void plugInUsb() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        app.sendStickyBroadcast(battery);
        BatteryManager manager = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 25);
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
    public void switchRunsTheSaverThatKillsBackgroundApps() throws Exception {
        PackageInfo game = PackageInfoBuilder.newBuilder().setPackageName("com.example.game").build();
        game.applicationInfo.sourceDir = "/data/app/com.example.game/base.apk";
        shadowOf(app.getPackageManager()).installPackage(game);
        BatteryManagerActivity activity = Robolectric.buildActivity(BatteryManagerActivity.class).setup().get();

        activity.saverSwitch.toggle(false);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BatterySaverService.class.getName(), started.getComponent().getClassName());

        BatterySaverService service = Robolectric.buildService(BatterySaverService.class, started).create().get();
        Thread worker = new Thread(() -> service.onHandleIntent(started));
        worker.start();
        ShadowActivityManager am = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        for (int i = 0; i < 200 && am.getBackgroundPackage() == null; i++) Thread.sleep(50);
        worker.interrupt();
        worker.join();
        assertEquals("com.example.game", am.getBackgroundPackage());
        assertEquals(131, shadowOf(service).getLastForegroundNotificationId());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, BatterySaverService.class);
        am.setServices(Collections.singletonList(running));
        activity.saverSwitch.toggle(false);
        assertEquals(BatterySaverService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
