/*
 * Handles the cancel button of the dialog opened by a back press: closes the dialog and performs
 * the activity's inherited back navigation, skipping the dialog.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

	public final ExitDialogActivity activity;
	public final Dialog dialog;

	public CancelClickListener(final ExitDialogActivity activity, final Dialog dialog) {

		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {

		ExitDialogActivity.dismissAndBackPressed(activity, dialog);
	}
}
