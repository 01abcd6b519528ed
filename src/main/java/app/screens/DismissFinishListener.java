/*
 * Cancel-button handler for the dialog opened from the toolbar home item: dismisses the dialog,
 * then finishes the activity outright.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;


public final class DismissFinishListener implements View.OnClickListener {

	public final ExitDialogActivity activity;
	public final Dialog dialog;

	public DismissFinishListener(final ExitDialogActivity activity, final Dialog dialog) {

		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {


		dialog.dismiss();

		activity.finish();
	}
}
