package app.screens;

import spyware.detector.remove.anithacker.emailchecker.EmailChecker2Activity;

/**
 * Runs either the inherited back navigation of an activity or the progress animation
 * of the email checker, depending on {@code kind}.
 */
public final class ActionRunnable implements Runnable {

	/**
	 * 0 runs the back navigation. Any other value requires owner to be an EmailChecker2Activity.
	 */
	public final int kind;
	public final AdBaseActivity owner;

	public ActionRunnable(final AdBaseActivity owner, final int kind) {

		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void run() {

		switch (kind) {
			case 0: {
				// Goes through superBackPressed so AdBaseActivity.onBackPressed is not entered
				// again and no second interstitial is requested.
				AdBaseActivity.superBackPressed(this.owner);
				break;
			}

			default: {
				EmailChecker2Activity owner = (EmailChecker2Activity) this.owner;
				// Animates the progress from 0 to 100.
				owner.animateProgress(0, 100);
				break;
			}
		}
	}
}
