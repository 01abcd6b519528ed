/*
 * Provides the settings screen and a static reader for the temperature unit stored in the settings
 * preferences. onCreate gives the terms, privacy, website and feedback rows one shared listener
 * instance and gives the rate-us row its own listener.
 */
package spyware.detector.remove.anithacker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import actions.BlackTestCloseListener;

import app.screens.ToolbarActivity;

import spyware.detector.remove.antihacker.R;

import app.ui.DialogActionClickListener;

public class SettingsActivity extends ToolbarActivity {

    /**
     * This is the units value used when none is saved, and 0 reads as Celsius.
     */
    public static final int DEFAULT_UNIT = 0;

    public static String getTemperatureUnit(Context context) {
        SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Only 1 selects Fahrenheit; 0, a missing key or any other number gives Celsius.
        if (settings.getInt("units", DEFAULT_UNIT) == 1) {
            return "°F";
        } else {
            return "°C";
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setupToolbar();

        BlackTestCloseListener l = new BlackTestCloseListener(this,1);
        findViewById(R.id.settings_tos).setOnClickListener(l);
        findViewById(R.id.settings_privacy).setOnClickListener(l);
        findViewById(R.id.settings_rateus).setOnClickListener(new DialogActionClickListener(this,0));
        findViewById(R.id.settings_website).setOnClickListener(l);
        findViewById(R.id.settings_feedback).setOnClickListener(l);
    }
}
