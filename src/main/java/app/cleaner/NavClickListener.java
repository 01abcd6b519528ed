/*
 * Click handler whose action depends on the kind code given at construction, with the target cast
 * to the type that kind needs. Kind 0 starts duplicate deletion in a DuplicateSearch1Activity. Any
 * other value opens HiddenAppsActivity from a SecurityScoreFragment.
 */
package app.cleaner;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.security.ui.SecurityScoreFragment;
import spyware.detector.remove.anithacker.duplicatesearch.DuplicateSearch1Activity;
import spyware.detector.remove.anithacker.hiddenapps.HiddenAppsActivity;
import spyware.detector.remove.antihacker.R;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DuplicateSearch1Activity duplicateSearch1Activity = (DuplicateSearch1Activity) this.target;
                // Acts only while shouldReset is true, which is the same flag DeleteDuplicatesTask
                // sets and polls; while it is cleared, the click does nothing.
                if (duplicateSearch1Activity.shouldReset) {
                    FragmentTransaction transaction = duplicateSearch1Activity.fragmentManager.beginTransaction();
                    transaction.replace(R.id.fragment_container, duplicateSearch1Activity.reporter);
                    transaction.commit();
                    // Running the transaction at once attaches the reporter fragment and creates
                    // its views before the worker thread starts posting progress to them.
                    duplicateSearch1Activity.fragmentManager.executePendingTransactions();
                    // Deletion runs on a plain new thread, and progress comes back to the UI
                    // thread through runOnUiThread.
                    new Thread(new DeleteDuplicatesTask(duplicateSearch1Activity)).start();
                }
                return;
            default:
                SecurityScoreFragment securityScoreFragment = (SecurityScoreFragment) this.target;
                securityScoreFragment.startActivity(new Intent(securityScoreFragment.requireActivity(), HiddenAppsActivity.class));
                return;
        }
    }
}
