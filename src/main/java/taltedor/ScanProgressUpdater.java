/*
 * Animation listener that copies each animated integer value onto the scanner activity's progress
 * bar, line bar and percentage text.
 */
package taltedor;

import android.animation.ValueAnimator;

import spyware.detector.remove.anithacker.permissionscanner.PermissionScannerActivity;

public final class ScanProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final PermissionScannerActivity activity;
    public ScanProgressUpdater(PermissionScannerActivity permissionScannerActivity) {
        this.activity = permissionScannerActivity;
    }
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The Integer casts need an integer animator, such as one made with ValueAnimator.ofInt.
        activity.progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
        activity.progressLineBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
        // The value is shown with a percent sign, so 45 becomes "45%".
        activity.progressText.setText(valueAnimator.getAnimatedValue().toString() + "%");
    }
}
