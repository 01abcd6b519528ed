/*
 * Runnable that switches the full test screen into its boost phase: the percentage label is reset
 * to 0%, the status text shows the boost string and the center image becomes the shuttle drawable.
 */
package app.fulltest;

import android.content.res.Resources;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import spyware.detector.remove.anithacker.fulltest.FullTestActivity;
import spyware.detector.remove.antihacker.R;

public final class FullTestBoostTask implements Runnable {
    public final FullTestActivity activity;

    @Override
    public final void run() {
        activity.progressText.setText("0%");
        activity.appNameText.setText(R.string.fulltest_boost);
        ImageView centerImage = activity.centerImage;
        Resources resources = activity.getResources();
        Resources.Theme theme = activity.getTheme();
        // The drawable is resolved with the activity's theme, so any theme attributes it
        // references take that theme's values.
        centerImage.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.shuttle_big, theme));
    }

    public FullTestBoostTask(FullTestActivity activity) {
        this.activity = activity;
    }
}
