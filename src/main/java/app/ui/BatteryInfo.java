/*
 * Builds a battery snapshot by combining the sticky battery-changed broadcast with BatteryManager
 * properties. Each call reads fresh values, and nothing is cached between calls.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

public final class BatteryInfo {
    public static BatteryState getBatteryState(Context context){
        // Registering a null receiver for a sticky broadcast returns its last intent without
        // subscribing, so there is nothing to unregister.
        final Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        final BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        final BatteryState state = new BatteryState();
        state.level = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // Temperature arrives in tenths of a degree Celsius, so a raw 315 becomes 31.5.
        state.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f;
        state.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        state.health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD);
        state.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        state.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true);
        // The low-battery extra and the charge-time estimate exist from Android 9. Older versions
        // treat 30 percent or less as low and report -1 for an unknown charge time.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            state.lowBattery = intent.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false);
            state.chargeTimeRemaining = manager.computeChargeTimeRemaining();
        }else{
            state.lowBattery = state.level <= 30;
            state.chargeTimeRemaining = -1;
        }
        return state;
    }

    /**
     * Plain holder whose fields keep Android's raw codes; voltage is in millivolts.
     */
    @SuppressWarnings("unused")
    public static final class BatteryState {
        public int level, voltage, health, plugged, status;
        public float temperature;
        public boolean lowBattery = false;
        public long chargeTimeRemaining;
    }
}
