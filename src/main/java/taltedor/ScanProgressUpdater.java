package taltedor;

import android.animation.ValueAnimator;

import spyware.detector.remove.anithacker.permissionscanner.PermissionScannerActivity;

/**
 * Copies each animated value onto both progress bars and the percent label.
 */
public final class ScanProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final PermissionScannerActivity activity;
    public ScanProgressUpdater(PermissionScannerActivity permissionScannerActivity) {
        this.activity = permissionScannerActivity;
    }
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        PermissionScannerActivity permissionScannerActivity = this.activity;
        permissionScannerActivity.progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
        permissionScannerActivity.progressLineBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
        // An animated value of 42 shows as 42%.
        permissionScannerActivity.progressText.setText(valueAnimator.getAnimatedValue().toString() + "%");
    }
}
