/*
 * Opens a fixed store listing, limited to the Play Store app, from EmailChecker1Activity. The
 * resolveActivity check makes the click do nothing when no app can handle the intent; unlike
 * MenuClickListener type 0, the activity stays open.
 */
package scan.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import spyware.detector.remove.anithacker.emailchecker.EmailChecker1Activity;

public final class OpenStoreListener implements View.OnClickListener {
    public final EmailChecker1Activity activity;

    public OpenStoreListener(EmailChecker1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notebook"));
        intent.setPackage("com.android.vending");

        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
