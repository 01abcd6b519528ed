/*
 * Handles two kinds of click, fixed by kind at construction. With kind 1 the owner is a
 * SettingsActivity, and the clicked view's id picks either a feedback mail or a web page. Any
 * other kind treats the owner as a TestActivity, cancels everything queued on its handler and
 * finishes it. The owner must have the type its kind expects, or the cast throws
 * ClassCastException.
 */
package actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import spyware.detector.remove.anithacker.SettingsActivity;
import spyware.detector.remove.anithacker.tests.TestActivity;
import spyware.detector.remove.antihacker.R;

/**
 * Kind 1: a settings row opens its page (or a mail for feedback), chosen by the clicked view's id.
 * Kind 2: stops a TestActivity's repeating step and closes it.
 */
public final class BlackTestCloseListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public BlackTestCloseListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                SettingsActivity activity = (SettingsActivity) owner;
                int id = view.getId();
                if (id == R.id.settings_feedback) {
                    // ACTION_SENDTO with a mailto: URI is answered only by mail apps, and the
                    // address comes from a string resource.
                    Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
                    mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                    activity.startActivity(Intent.createChooser(mail, activity.getString(R.string.settings_feedback)));
                    return;
                }
                // Any id other than terms or privacy, including an unexpected one, falls through
                // to the website page.
                int page = id == R.id.settings_tos ? R.string.url_terms
                        : id == R.id.settings_privacy ? R.string.url_privacy : R.string.url_website;
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(page))));
                return;
            }
            default: {
                TestActivity activity = (TestActivity) owner;
                // A null token removes every pending callback and message, so no queued test step
                // runs after finish.
                activity.handler.removeCallbacksAndMessages(null);
                activity.finish();
            }
        }
    }
}
