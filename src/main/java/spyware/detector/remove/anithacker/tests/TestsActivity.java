/*
 * Menu screen that wires five test buttons, each to its own listener object built with this
 * activity and an int argument. The layout must be set before the findViewById calls, or they
 * would find no buttons.
 */
package spyware.detector.remove.anithacker.tests;

import android.os.Bundle;

import app.battery.OpenRgbTestListener;

import scan.ui.MenuClickListener;

import app.screens.ToolbarActivity;

import app.security.ui.OpenVibrationTestListener;

import spyware.detector.remove.antihacker.R;

import app.ui.FileCleanerClickListener;
import app.ui.TestLaunchClickListener;

public class TestsActivity extends ToolbarActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tests);
        setupToolbar();
        // Which screen each button opens is decided inside these listener classes.
        findViewById(R.id.btn_test_black).setOnClickListener(new MenuClickListener(this, 2));
        findViewById(R.id.btn_test_rgb).setOnClickListener(new OpenRgbTestListener(this, 2));
        findViewById(R.id.btn_test_sensor).setOnClickListener(new TestLaunchClickListener(this, 2));
        findViewById(R.id.btn_test_vibration).setOnClickListener(new OpenVibrationTestListener(this, 1));
        findViewById(R.id.btn_test_speaker).setOnClickListener(new FileCleanerClickListener(this, 2));
    }

}
