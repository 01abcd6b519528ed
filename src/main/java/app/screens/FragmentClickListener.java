package app.screens;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.m;
import androidx.fragment.app.y;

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
				m target = (BreachListFragment) this.target;
				int initialIndex = BreachListFragment.INITIAL_INDEX;

				// Case 1: replacing the fragment container content.
				y fragmentManager = target.l().r();
				androidx.fragment.app.a_2 action = new androidx.fragment.app.a_2(fragmentManager);
				action.f();
				action.e(R.id.fragment_container, new InstallFragment());
				action.c();
				target.l().r().C();
				break;
			}

			default: {
				// This finish is AdBaseActivity's final override, which also clears shouldReset.
				AdBaseActivity owner = (TestActivity) target;
				int state = TestActivity.DEFAULT_STATE;
				// Case 2: attempting to finish the activity.
				owner.finish();
				break;
			}
		}
	}
}
