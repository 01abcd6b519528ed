/*
 * Shared click handler whose type picks both the action and the class the target must have: 0
 * needs an InstallFragment, 1 a ScanFragment, and any other value a TestsActivity. A target of the
 * wrong class fails with ClassCastException on click.
 */
package scan.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.security.ui.ScanFragment;

import spyware.detector.remove.anithacker.tests.TestActivity;
import spyware.detector.remove.anithacker.tests.TestsActivity;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; selects the switch branch in onClick.
     */
    public final int type;
    public final Object target;

    public MenuClickListener(Object target, int type) {
            this.type = type;
            this.target = target;
    }

    @Override
    public final void onClick(View view) {
            switch (type) {
                case 0:
                    InstallFragment install = (InstallFragment) target;

                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notebook"));
                    intent.setPackage("com.android.vending");

                    // resolveActivity returns null when no installed app handles the intent, for
                    // example when the Play Store app is absent, and skipping startActivity then
                    // avoids ActivityNotFoundException.
                    if (intent.resolveActivity(install.requireActivity().getPackageManager()) != null) {
                        install.startActivity(intent);
                    }

                    // The host activity finishes whether or not the store opened.
                    install.requireActivity().finish();
                    return;
                case 1:
                    ScanFragment scanFragment = (ScanFragment) target;
                    scanFragment.startActivity(new Intent(scanFragment.requireActivity(), TestsActivity.class));
                    return;
                default:
                    TestsActivity testsActivity = (TestsActivity) target;

                    Intent testIntent = new Intent(testsActivity, TestActivity.class);
                    // TestActivity receives the extra test with the value black.
                    testIntent.putExtra("test", "black");
                    testsActivity.startActivity(testIntent);

                    return;
            }
        }
}
