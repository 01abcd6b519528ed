/*
 * Holds paints and colour stops for drawing a ring. Setting a base colour derives three alpha
 * levels of it, 68, 20 and 0, and gives the first to startPaint. The constructor starts from
 * black. The static colour arrays start zero-filled, sized to match their position arrays.
 */
package ringpaint;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ColorRingPainter {
    public static final int[] glowColors = new int[3];
    public static final float[] glowPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] sweepColors = new int[4];
    public static final float[] sweepPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public int startColor;
    public int midColor;
    public int endColor;
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint startPaint = new Paint();
    public final Paint glowPaint;
    public final Paint ringPaint;

    public ColorRingPainter() {
        // startPaint already exists from its field initializer, so this call can set its colour.
        applyBaseColor(Color.BLACK);
        // Colour 0 is fully transparent, so clearPaint starts with no visible colour.
        this.clearPaint.setColor(0);
        // ringPaint copies these flags and the FILL style.
        Paint paint = new Paint(Paint.DITHER_FLAG);
        this.glowPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.ringPaint = new Paint(paint);
    }

    public final void applyBaseColor(int color) {
        // Alpha 68 is 0x44, so black gives 0x44000000, and the two lower levels follow the same
        // way.
        this.startColor = ColorUtils.setAlphaComponent(color, 68);
        this.midColor = ColorUtils.setAlphaComponent(color, 20);
        this.endColor = ColorUtils.setAlphaComponent(color, 0);
        this.startPaint.setColor(this.startColor);
    }
}
