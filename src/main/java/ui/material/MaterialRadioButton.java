/*
 * Defines a radio button that can tint itself from Material theme colors. The constructor wraps
 * the context in a theme overlay, applies any buttonTint attribute and records
 * useMaterialThemeColors. When the view is attached, the theme tint is applied only if that flag
 * is set and no tint is already present. The theme tint list is built once from the theme's
 * activated, on-surface and surface colors and is cached in tintList.
 */
package ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import spyware.detector.remove.antihacker.R;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Rows are matched in order against the view's state, and a negative attribute id means that
     * state must be absent. The four rows line up index by index with the colors built in
     * getMaterialThemeColorsTintList.
     */
    public static final int[][] STATE_COLORS = {
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, spyware.detector.remove.antihacker.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs);
        Context context2 = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context2, attrs, R.styleable.MaterialRadioButton,
                R.attr.radioButtonStyle, spyware.detector.remove.antihacker.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // An explicit buttonTint from XML or a style is applied here. Because the tint is then
        // non-null, onAttachedToWindow leaves it in place.
        if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context2, attributes, R.styleable.MaterialRadioButton_buttonTint));
        }
        this.useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        attributes.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            // Checked and enabled uses the activated color at full opacity over the surface.
            // Unchecked and enabled uses on-surface at 54 percent, and both disabled rows use
            // on-surface at 38 percent.
            int colorPrimary = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, spyware.detector.remove.antihacker.R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, spyware.detector.remove.antihacker.R.attr.colorSurface);
            int[][] states = STATE_COLORS;
            int[] colors = new int[4];
            colors[0] = MaterialColors.layer(colorSurface, colorPrimary, 1.0f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            this.tintList = new ColorStateList(states, colors);
        }
        return this.tintList;
    }

    public void setUseMaterialThemeColors(boolean value) {
        this.useMaterialThemeColors = value;
        // Turning the flag off sets the tint to null, which also removes a tint that came from
        // buttonTint.
        CompoundButtonCompat.setButtonTintList(this, this.useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
