/*
 * Shows a pattern grid with a prompt text and passes every drawn pattern to a PatternSetListener
 * built around this activity, which can reach the grid and the text through the two public fields
 * assigned here.
 */
package spyware.detector.remove.anithacker.applocker;

import android.os.Bundle;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;

import spyware.detector.remove.antihacker.R;

import app.applock.PatternSetListener;
import app.screens.ToolbarActivity;

public class LockActivity extends ToolbarActivity
{
    public PatternLockView patternLockView;
    public TextView lockText;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        patternLockView = findViewById(R.id.pattern_lock_view);
        lockText = findViewById(R.id.txt_lock_text);
        setupToolbar();
        patternLockView.addPatternLockListener(new PatternSetListener(this));
    }
}
