/*
 * Shows the pattern prompt for a locked app, passing drawn patterns to an OverlayPatternListener
 * built around this activity, and keeps the locked app's package name from the launching intent.
 */
package spyware.detector.remove.anithacker.applocker;

import android.os.Bundle;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;

import spyware.detector.remove.antihacker.R;

import app.applock.OverlayPatternListener;

import app.screens.ToolbarActivity;

public class LockOverlayActivity extends ToolbarActivity
{
    public PatternLockView patternLockView;
    public TextView lockText;
    public String packageName;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_overlay);
        patternLockView = findViewById(R.id.pattern_lock_view);
        lockText = findViewById(R.id.txt_lock_text);
        setupToolbar();
        patternLockView.addPatternLockListener(new OverlayPatternListener(this));
        // The intent must carry extras with a "package" string, as LockerService supplies when it
        // opens this screen.
        packageName = getIntent().getExtras().getString("package");
    }
}
