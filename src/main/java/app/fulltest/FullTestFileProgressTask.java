package app.fulltest;

import java.io.File;

import spyware.detector.remove.anithacker.fulltest.FullTestActivity;
import spyware.detector.remove.antihacker.R;

public final class FullTestFileProgressTask implements Runnable {
    public final FullTestActivity activity;
    public final int progress;
    public final int current;
    public final int total;
    public final File file;

    public FullTestFileProgressTask(FullTestActivity activity, int progress, int current, int total, File file) {
        this.activity = activity;
        this.progress = progress;
        this.current = current;
        this.total = total;
        this.file = file;
    }

    @Override
    public final void run() {
        // The animation starts from progress, which is updated only afterwards. Swapping
        // the order would animate from the new value to itself.
        activity.animateProgress(activity.progress, progress, 40);
        // Format arguments are current, total and the file, e.g. 3, 120 and the file's path.
        activity.appNameText.setText(activity.getString(R.string.filescanner_status, Integer.valueOf(current), Integer.valueOf(total), file));
        activity.progress = progress;
    }
}
