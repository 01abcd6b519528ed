package app.screens;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import scan.ui.BreachListFragment;
import scan.ui.InstallFragment;
import spyware.detector.remove.anithacker.tests.TestActivity;
import spyware.detector.remove.antihacker.R;

/**
 * Dismisses a dialog, swaps the fragment container content, or closes a test screen,
 * depending on {@code kind}.
 */
public final class FragmentClickListener implements View.OnClickListener {

	/**
	 * 0 expects a Dialog, 1 a BreachListFragment, and anything else a TestActivity. A mismatched
	 * target throws ClassCastException on click.
	 */
	public final int kind;
	public final Object target;

	public FragmentClickListener(final Object target, final int kind) {

		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(final View v) {

		switch (kind) {

			case 0: {
				((Dialog) target).dismiss();
				break;
			}

			case 1: {
				Fragment target = (BreachListFragment) this.target;

				// Case 1: replacing the fragment container content.
				FragmentManager fragmentManager = target.requireActivity().getSupportFragmentManager();
				androidx.fragment.app.FragmentTransaction action = fragmentManager.beginTransaction();
				action.replace(R.id.fragment_container, new InstallFragment());
				action.commit();
				fragmentManager.executePendingTransactions();
				break;
			}

			default: {
				// This finish is AdBaseActivity's final override, which also clears shouldReset.
				AdBaseActivity owner = (TestActivity) target;
				// Case 2: attempting to finish the activity.
				owner.finish();
				break;
			}
		}
	}
}
