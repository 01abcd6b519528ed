/*
 * Asks for confirmation before leaving: both the toolbar home item and the back key open a
 * full-screen dialog instead of navigating. In both dialogs ok and close only dismiss it. Cancel
 * leaves, by finishing the activity when opened from the home item, or by the inherited back
 * navigation when opened from the back key.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;

import java.util.Objects;

import app.ui.FullscreenDialog;
import spyware.detector.remove.antihacker.R;

@SuppressLint("Registered")
public class ExitDialogActivity extends ToolbarActivity {

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {

		final int itemId = item.getItemId();
		if (itemId == android.R.id.home) {

			final Dialog dialog = new FullscreenDialog(ExitDialogActivity.this, R.layout.dialog_cancel);

			View.OnClickListener cancelListener = new DismissFinishListener(ExitDialogActivity.this, dialog);
			dialog.findViewById(R.id.dialog_button_cancel).setOnClickListener(cancelListener);
			dialog.findViewById(R.id.dialog_button_close).setOnClickListener(new FragmentClickListener(dialog, 0));
			dialog.findViewById(R.id.dialog_button_ok).setOnClickListener(new ActionClickListener(dialog, 0));
			dialog.show();
			// Returning true skips ToolbarActivity's home handling, so no ad step runs until a
			// dialog button is pressed.
			return true;
		} else {

			// Other menu items keep ToolbarActivity's handling.
			return super.onOptionsItemSelected(item);
		}
	}

	// Closes the dialog, then runs the inherited back navigation.
	public static void dismissAndBackPressed(final ExitDialogActivity activity, final Dialog dialog) {

		Objects.requireNonNull(activity);

		dialog.dismiss();
		// The private superOnBackPressed resolves to AdBaseActivity's onBackPressed, because
		// ToolbarActivity does not override it, so the interstitial step still runs on leaving.
		activity.superOnBackPressed();
	}

	@Override
	public final void onBackPressed() {

		final Dialog dialog = new FullscreenDialog(ExitDialogActivity.this, R.layout.dialog_cancel);
		View.OnClickListener okListener = new ActionClickListener(dialog, 0);
		View.OnClickListener closeListener = new FragmentClickListener(dialog, 0);
		View.OnClickListener cancelListener = new CancelClickListener(ExitDialogActivity.this, dialog);
		dialog.findViewById(R.id.dialog_button_ok).setOnClickListener(okListener);
		dialog.findViewById(R.id.dialog_button_close).setOnClickListener(closeListener);
		dialog.findViewById(R.id.dialog_button_cancel).setOnClickListener(cancelListener);
		dialog.show();
	}

	private void superOnBackPressed() {

		super.onBackPressed();
	}
}
