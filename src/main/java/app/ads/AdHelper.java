package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.exoplayer2.a.s0_2;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import spyware.detector.remove.antihacker.R;

/**
 * The rate-us dialog. Rating hands on to the store's in-app review; when the review flow ends
 * (or cannot start), s0_2 thanks the user, closes the dialog and runs the follow-up.
 */
public final class AdHelper {

    /**
     * The rate-us buttons always show the dialog; the automatic prompt (auto = true) stays away once
     * the user chose to rate.
     */
    public static void showAd(final Activity activity, boolean auto, final Runnable then) {
        final SharedPreferences prefs = activity.getSharedPreferences("rate_us", Context.MODE_PRIVATE);
        if (auto && prefs.getBoolean("rated", false)) {
            return;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_rate_us);
        dialog.findViewById(R.id.rate_us_later).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.rate_us_rate).setOnClickListener(v -> {
            prefs.edit().putBoolean("rated", true).apply();
            final ReviewManager manager = ReviewManagerFactory.create(activity);
            manager.requestReviewFlow().continueWithTask(request -> request.isSuccessful()
                            ? manager.launchReviewFlow(activity, request.getResult())
                            : Tasks.<Void>forException(request.getException()))
                    .addOnCompleteListener(new s0_2(activity, dialog, then));
        });
        dialog.show();
    }
}
