/*
 * Shows a snapshot of battery status, power source, level, temperature, voltage and health, and a
 * switch for a background battery-saver service. onCreate finds the views once, and onResume fills
 * them from a fresh BatteryInfo state. The values therefore refresh each time the screen returns
 * to the foreground, but not while it stays visible. The switch is set from
 * BatterySaverService.isServiceRunning before its listener is attached, and toggleBatterySaver
 * starts or stops that service to match a requested state.
 */
package spyware.detector.remove.anithacker.batterymanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.suke.widget.SwitchButton;

import java.util.Locale;

import app.ui.BatteryInfo;
import app.screens.ToolbarActivity;
import spyware.detector.remove.anithacker.SettingsActivity;
import spyware.detector.remove.antihacker.R;

import app.battery.OpenRgbTestListener;
import app.battery.SaverSwitchListener;

public class BatteryManagerActivity extends ToolbarActivity {
    /**
     * Zero is the plugged value that the power-source switch in onResume treats as no source
     * present.
     */
    public static final int DEFAULT_VALUE = 0;

    public ImageView batteryIcon;
    public TextView healthView;
    public TextView levelView;
    public TextView levelPercentView;
    public TextView pluggedView;
    public TextView voltageView;
    public TextView tempView;
    public TextView statusView;
    public SwitchButton saverSwitch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_manager);
        setupToolbar();

        batteryIcon = findViewById(R.id.img_battery);
        healthView = findViewById(R.id.txt_battery_health);
        levelView = findViewById(R.id.txt_battery_level);
        levelPercentView = findViewById(R.id.txt_battery_level_percent);
        pluggedView = findViewById(R.id.txt_battery_plugged);
        voltageView = findViewById(R.id.txt_battery_voltage);
        tempView = findViewById(R.id.txt_battery_temp);
        statusView = findViewById(R.id.txt_battery_status);
        saverSwitch = findViewById(R.id.switch_saver);

        findViewById(R.id.btn_optimize).setOnClickListener(new OpenRgbTestListener(this, 0));

        // The switch is set before its change listener is attached, so restoring the shown state
        // does not trigger that listener.
        if (BatterySaverService.isServiceRunning(this))
            saverSwitch.setChecked(true);

        saverSwitch.setOnCheckedChangeListener(new SaverSwitchListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();

        final BatteryInfo.BatteryState batteryState = BatteryInfo.getBatteryState(this);

        // A status other than the five listed matches no case and leaves the status text as it
        // was.
        switch (batteryState.status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                if (batteryState.chargeTimeRemaining != -1) {
                    // Dividing by 60000 turns milliseconds into whole minutes and truncates, so
                    // 5,430,000 gives 90. A value of -1 takes the else branch, which shows the
                    // plain charging text instead.
                    final int minutes = (int) batteryState.chargeTimeRemaining / 60000;
                    statusView.setText(getString(R.string.batterymgr_status, getString(R.string.batterymgr_charging_time, minutes)));
                } else {
                    statusView.setText(getString(R.string.batterymgr_status, getString(R.string.batterymgr_charging)));
                }
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                statusView.setText(getString(R.string.batterymgr_status, getString(R.string.batterymgr_discharging)));
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                statusView.setText(getString(R.string.batterymgr_status, getString(R.string.batterymgr_charged)));
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                statusView.setText(getString(R.string.batterymgr_status, getString(R.string.batterymgr_not_charging)));
                break;
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
                statusView.setText(getString(R.string.batterymgr_status, getString(R.string.batterymgr_unknown)));
                break;
        }

        // Only AC, USB, wireless and 0 are matched; any other plugged value leaves the text
        // unchanged.
        switch (batteryState.plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                pluggedView.setText(getString(R.string.batterymgr_plugged, getString(R.string.batterymgr_plugged_ac)));
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                pluggedView.setText(getString(R.string.batterymgr_plugged, getString(R.string.batterymgr_plugged_usb)));
                break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                pluggedView.setText(getString(R.string.batterymgr_plugged, getString(R.string.batterymgr_plugged_wireless)));
                break;
            case DEFAULT_VALUE:
                pluggedView.setText(getString(R.string.batterymgr_plugged, getString(R.string.batterymgr_not_present)));
                break;
        }

        final String colorCode;

        // A low-battery flag or a level of 30 or less gives the first color, 31 to 70 gives the
        // second, and above 70 gives the third. For example, 50 gives the second, and 20 with
        // lowBattery false still gives the first.
        if (!batteryState.lowBattery) {
            if (batteryState.level > 30) {
                if (batteryState.level <= 70) {
                    colorCode = "#FF7A00";
                } else {
                    colorCode = "#00B35D";
                }
            } else {
                colorCode = "#E94040";
            }
        } else {
            colorCode = "#E94040";
        }

        levelView.setTextColor(Color.parseColor(colorCode));
        levelPercentView.setTextColor(Color.parseColor(colorCode));
        levelView.setText(String.valueOf(batteryState.level));

        final double batteryTemp = batteryState.temperature;
        final Context context = this;
        // The units preference defaults to 0 when unset, and only 1 converts with value × 1.8 +
        // 32, so 25 becomes 77. Both branches truncate: 36.6 shows as 36, or as 97 after
        // conversion. The suffix comes from SettingsActivity.getTemperatureUnit in both cases.
        final int temperatureSetting = getSharedPreferences("settings", MODE_PRIVATE).getInt("units", 0);
        if (temperatureSetting == 1) {
            tempView.setText(String.format(Locale.getDefault(), "%1$d%2$s", (int) (batteryTemp * 1.8d + 32), SettingsActivity.getTemperatureUnit(context)));
        } else {
            tempView.setText(String.format(Locale.getDefault(), "%1$d%2$s", (int) batteryTemp, SettingsActivity.getTemperatureUnit(context)));
        }
        // Voltage is shown as the raw value with an mV suffix, so 4200 becomes 4200mV.
        voltageView.setText(getString(R.string.batterymgr_voltage, batteryState.voltage + "mV"));

        // The default label sits in the middle of the switch, but Java uses it only when no case
        // matches. Good health and any unlisted value therefore show the good label.
        switch (batteryState.health) {
            case BatteryManager.BATTERY_HEALTH_COLD:
                healthView.setText(getString(R.string.batterymgr_health, getString(R.string.batterymgr_health_cold)));
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                healthView.setText(getString(R.string.batterymgr_health, getString(R.string.batterymgr_health_dead)));
                break;
            default:
                healthView.setText(getString(R.string.batterymgr_health, getString(R.string.batterymgr_health_good)));
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                healthView.setText(getString(R.string.batterymgr_health, getString(R.string.batterymgr_health_overheat)));
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                healthView.setText(getString(R.string.batterymgr_health, getString(R.string.batterymgr_health_overvoltage)));
                break;
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                healthView.setText(getString(R.string.batterymgr_health, getString(R.string.batterymgr_health_unknown)));
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                healthView.setText(getString(R.string.batterymgr_health, getString(R.string.batterymgr_health_failure)));
                break;
        }

        // The icon thresholds are strict and differ from the color bounds. Level 30 gets the first
        // color but the middle icon, and level 70 gets the middle color but the top icon.
        if (batteryState.level < 30) {
            batteryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.battery_charging_20, null));
        } else if (batteryState.level < 70) {
            batteryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.battery_charging_50, null));
        } else {
            batteryIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.battery_charging_90, null));
        }
    }

    /**
     * Brings the service in line with the wanted state: it starts only when off and stops only
     * when on, so repeated calls with the same flag do nothing. On Android O and later it uses
     * startForegroundService, which obliges the service to call startForeground soon after.
     * BatterySaverService does this at the start of onHandleIntent.
     */
    public static void toggleBatterySaver(BatteryManagerActivity activity, boolean toggle) {
        final boolean serviceRunning = BatterySaverService.isServiceRunning(activity);
        if (toggle) {
            if (!serviceRunning) {
                final Intent intent = new Intent(activity, BatterySaverService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.startForegroundService(intent);
                } else {
                    activity.startService(intent);
                }
            }
        } else {
            if (serviceRunning) {
                activity.stopService(new Intent(activity, BatterySaverService.class));
            }
        }
    }
}
