/*
 * Handles the start button of the selection screen. When the selected total is non-zero, it
 * forwards the directory list and byte counts from the intent that opened this screen to
 * FileCleaner3Activity and closes this screen. Otherwise it only closes this screen.
 */
package cleaner.ui;

import android.content.Intent;
import android.view.View;

import spyware.detector.remove.anithacker.filecleaner.FileCleaner2Activity;
import spyware.detector.remove.anithacker.filecleaner.FileCleaner3Activity;
import spyware.detector.remove.antihacker.R;

// gestisce il bottone che avvia l'attività di rimozione dei file
public final class StartCleanListener implements View.OnClickListener {
    public final Intent intent;
    public final FileCleaner2Activity activity;

    public StartCleanListener(FileCleaner2Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(View v) {
        // The total is a double and is truncated before this test, so a selection under 1 MB, such
        // as 0.6, counts as zero and nothing is removed.
        if ((int) activity.totalSize != 0) {
            // prepara l'intent con le cartelle da cancellare e le relative dimensioni
            Intent toThree = new Intent(activity, FileCleaner3Activity.class);
            toThree.putStringArrayListExtra("KEY_DIRS", intent.getStringArrayListExtra("KEY_DIRS"));
            toThree.putExtra("KEY_CACHE", intent.getExtras().getLong("KEY_CACHE", 0));
            toThree.putExtra("KEY_FILES", intent.getExtras().getLong("KEY_FILES", 0));

            activity.startActivity(toThree);
            activity.overridePendingTransition(R.anim.from_right, R.anim.to_left);
            activity.finish();
        } else {
            activity.finish();
            activity.overridePendingTransition(R.anim.from_right, R.anim.to_left);
        }
    }
}
