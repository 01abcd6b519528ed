/*
 * On any click, starts EmailChecker1Activity with the fragment's host activity as the intent's
 * context. requireActivity throws IllegalStateException when the fragment has no host.
 */
package app.security.ui;

import android.content.Intent;
import android.view.View;

import spyware.detector.remove.anithacker.emailchecker.EmailChecker1Activity;

/** The score tab's e-mail card opens the e-mail checker. */
public final class EmailCheckClickListener implements View.OnClickListener {
    public final SecurityScoreFragment fragment;

    public EmailCheckClickListener(SecurityScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.requireActivity(), EmailChecker1Activity.class));
    }
}
