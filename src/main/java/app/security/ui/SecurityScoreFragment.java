/*
 * Shows a security score screen. After the layout is inflated, it binds the status views and four
 * action cards and gives each card a click listener. Each time the fragment resumes, it reads a
 * last-scan time from four separate preference files and marks each card as done or pending. It
 * then adds weighted points into a score from 10 to 100, which picks one of three text, image and
 * color sets and drives the percentage label and progress bar. The views are bound in
 * onViewCreated, which must run before onResume uses them.
 */
package app.security.ui;

import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import spyware.detector.remove.antihacker.R;
import app.applock.LockerToggleClickListener;
import app.applock.NavigationClickListener;
import app.cleaner.NavClickListener;

public class SecurityScoreFragment extends Fragment {
    /**
     * Set in onViewCreated and updated on every onResume; null until the view has been created.
     */
    public TextView securityText, securityMsgText, shieldText;
    public ImageView shieldImage;
    public CardView scanCard, emailCheckCard, hiddenAppsCard, permissionCard;
    public ProgressBar progressBar;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        progressBar = view.findViewById(R.id.progress);
        securityText = view.findViewById(R.id.txt_security);
        securityMsgText = view.findViewById(R.id.txt_security_msg);
        shieldText = view.findViewById(R.id.txt_shield);
        shieldImage = view.findViewById(R.id.img_shield);

        emailCheckCard = view.findViewById(R.id.btn_check_email);
        hiddenAppsCard = view.findViewById(R.id.btn_hidden_apps);
        permissionCard = view.findViewById(R.id.btn_permission_manager);
        scanCard = view.findViewById(R.id.btn_scan);

        // Each card gets its own listener object built with this fragment, and all but the email
        // card also get the argument 1.
        emailCheckCard.setOnClickListener(new EmailCheckClickListener(this));
        hiddenAppsCard.setOnClickListener(new NavClickListener(this, 1));
        permissionCard.setOnClickListener(new NavigationClickListener(this, 1));
        scanCard.setOnClickListener(new LockerToggleClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_1, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = getContext();
        // Stops before any view update when the fragment has no context.
        if (context == null) return;

        // The window is 86,400,000 ms. A missing key reads as 0, so the difference is huge and
        // that check counts as not done. A stored time later than now gives a negative difference,
        // so that check counts as done.
        long now = System.currentTimeMillis();

        // a check counts as done when its last scan lies within the past day
        boolean fullCheck = now - context.getSharedPreferences("full_protection", Context.MODE_PRIVATE)
                .getLong("last_scan", 0) < 24 * 60 * 60 * 1000;

        boolean permissionCheck = now - context.getSharedPreferences("permission_scanner", Context.MODE_PRIVATE)
                .getLong("last_scan", 0) < 24 * 60 * 60 * 1000;

        boolean hiddenCheck = now - context.getSharedPreferences("hidden_apps", Context.MODE_PRIVATE)
                .getLong("last_scan", 0) < 24 * 60 * 60 * 1000;

        boolean emailCheck = now - context.getSharedPreferences("email_checker", Context.MODE_PRIVATE)
                .getLong("last_scan", 0) < 24 * 60 * 60 * 1000;

        // Each card changes independently of the score, so a card can show done while the total is
        // still low.
        updateCardState(scanCard, fullCheck);
        updateCardState(permissionCard, permissionCheck);
        updateCardState(hiddenAppsCard, hiddenCheck);
        updateCardState(emailCheckCard, emailCheck);

        // The base of 10 plus the weights 40, 20, 10 and 20 gives at most 100. Without the full
        // scan the best possible score is 60, for example.
        int score = 10 + (fullCheck ? 40 : 0) + (permissionCheck ? 20 : 0) + (hiddenCheck ? 10 : 0) + (emailCheck ? 20 : 0);

        int statusColor;
        // Examples: full, permission and email give 10+40+20+20 = 90, which is high. Full,
        // permission and hidden give 80, which is mid. Hidden and email alone give 40, which is
        // low.
        if (score >= 90) {
            statusColor = 0xFF00B35D;
            securityText.setText(getString(R.string.security_high));
            securityMsgText.setText(getString(R.string.security_high_msg));
            shieldImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.shield_high, requireActivity().getTheme()));

        } else if (score >= 50) {
            statusColor = 0xFFFF7A00;
            securityText.setText(getString(R.string.security_mid));
            securityMsgText.setText(getString(R.string.security_mid_msg));
            shieldImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.shield_medium, requireActivity().getTheme()));

        } else {
            statusColor = 0xFFE94040;
            securityText.setText(getString(R.string.security_low));
            securityMsgText.setText(getString(R.string.security_low_msg));
            shieldImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.shield_low, requireActivity().getTheme()));
        }

        // The same color goes to the heading and, just below, to the layer at index 1 of the
        // progress drawable. That drawable must be a LayerDrawable, or the cast throws.
        securityText.setTextColor(statusColor);
        shieldText.setText(score + "%");
        progressBar.setProgress(score);
        ((LayerDrawable) progressBar.getProgressDrawable()).getDrawable(1).setTint(statusColor);
    }

    /**
     * Expects the card's first child to be a TextView; any other view makes the cast throw. The
     * pending branch clears all compound drawables, so a check icon does not stay behind when a
     * card goes from done back to pending.
     */
    public final void updateCardState(CardView card, boolean completed) {
        if (completed) {
            card.setCardBackgroundColor(0xFF2A2C33);
            TextView textView = (TextView) card.getChildAt(0);
            textView.setText(getString(R.string.btn_ok));
            textView.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), R.drawable.check, requireActivity().getTheme()), null, null, null);
        } else {
            card.setCardBackgroundColor(0xFF5B92F8);
            TextView textView = (TextView) card.getChildAt(0);
            textView.setText(getString(R.string.btn_search));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
