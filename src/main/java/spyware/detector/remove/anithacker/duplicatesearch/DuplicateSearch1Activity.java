/*
 * Sets up the duplicate search screen: it keeps the screen awake and puts the progress fragment
 * into the container at once. It then starts a DuplicateSearchTask on a new thread, given this
 * activity and 1. That happens straight away if storage access is present, or after the user
 * grants it in the permission dialog; a denial closes the screen.
 */
package spyware.detector.remove.anithacker.duplicatesearch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.cleaner.DuplicateListFragment;
import app.cleaner.DuplicateSearchTask;
import app.cleaner.DuplicateProgressFragment;
import app.cleaner.ScanProgressFragment;
import app.screens.ExitDialogActivity;

import spyware.detector.remove.anithacker.StorageUtils;
import spyware.detector.remove.antihacker.R;

public class DuplicateSearch1Activity extends ExitDialogActivity {
    /**
     * Only this fragment is placed in the container here; the list and report fragments are built
     * along with the activity and held as fields.
     */
    public final DuplicateProgressFragment contentFragment = new DuplicateProgressFragment();
    public final DuplicateListFragment scanner = new DuplicateListFragment();
    public final ScanProgressFragment reporter = new ScanProgressFragment();
    public FragmentManager fragmentManager;

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread even when they are
     * posted from the search thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public int scanCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_duplicate_search1);

        // initialize content

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.fragment_container, contentFragment);
        ft.commit();
        // Runs the replace now instead of later on the main loop, so the fragment is attached
        // before any search thread starts.
        fragmentManager.executePendingTransactions();

        if (StorageUtils.hasStorageAccess(this)) {
            new Thread(new DuplicateSearchTask(this, 1)).start();
        } else {
            StorageUtils.showStoragePermissionDialog(this, new StorageUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    new Thread(new DuplicateSearchTask(DuplicateSearch1Activity.this, 1)).start();
                }

                @Override
                public void onDenied() {
                    finish();
                }
            });
        }
    }
}
