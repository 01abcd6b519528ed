package cleaner.ui;

import android.content.Intent;

import java.util.ArrayList;

import spyware.detector.remove.anithacker.StorageUtils;
import spyware.detector.remove.anithacker.filecleaner.FileCleaner1Activity;
import spyware.detector.remove.anithacker.filecleaner.FileCleaner2Activity;
import spyware.detector.remove.antihacker.R;

/**
 * Posted runnables under one class; kind chooses the owner's type. Kind 1: the junk scan's end,
 * which opens the pick screen with the scan's totals and folders and closes the scan screen.
 */
public final class JunkScanEndTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object captured;

    public JunkScanEndTask(Object owner, Object captured, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.captured = captured;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
            default: {
                FileCleaner1Activity activity = ((CleanAnimationListener) this.owner).activity;
                StorageUtils.FileSizeSummary totals = (StorageUtils.FileSizeSummary) this.captured;
                // Cache folders were summed into totalSize, files and media folders into extraSize.
                ArrayList<String> dirs = new ArrayList<>();
                for (StorageUtils.FileSize fileSize : totals.files) {
                    dirs.add(fileSize.file.getAbsolutePath());
                }
                Intent intent = new Intent(activity, FileCleaner2Activity.class);
                intent.putExtra("KEY_CACHE", totals.totalSize);
                intent.putExtra("KEY_FILES", totals.extraSize);
                intent.putStringArrayListExtra("KEY_DIRS", dirs);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.from_right, R.anim.to_left);
                activity.finish();
                return;
            }
        }
    }
}
