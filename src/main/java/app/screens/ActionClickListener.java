package app.screens;

import android.app.Dialog;
import android.view.View;

import spyware.detector.remove.anithacker.tests.TestActivity;

/**
 * Dismisses a dialog, or stops the pending work of a test screen and closes it,
 * depending on {@code kind}.
 */
public final class ActionClickListener implements View.OnClickListener {

	/**
	 * 0 expects a Dialog target. Any other value expects a TestActivity.
	 */
	public final int kind;
	public final Object target;

	public ActionClickListener(final Object target, final int kind) {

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

			default: {
				TestActivity target = (TestActivity) this.target;
				// Pending handler posts are removed first, so none run against the finished
				// activity.
				target.handler.removeCallbacksAndMessages(null);
				target.finish();
			}
		}
	}
}
