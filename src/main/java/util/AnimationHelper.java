package util;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Static helpers: view animations and the analytics bundle's value.
 */
public final class AnimationHelper {

    /**
     * Turns the view to the given angle over the duration and leaves it there; with repeat it
     * spins on until the animation is cancelled. Returns the started animation.
     */
    public static Animation rotate(View view, int degrees, int durationMs, boolean repeat) {
        RotateAnimation animation = new RotateAnimation(view.getRotation() - degrees, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        view.setRotation(degrees);
        animation.setDuration(durationMs);
        animation.setInterpolator(new LinearInterpolator());
        if (repeat) {
            animation.setRepeatCount(Animation.INFINITE);
        }
        view.startAnimation(animation);
        return animation;
    }

    public static Animation animateView(View view, int degrees, int durationMs, boolean repeat) {
        return rotate(view, degrees, durationMs, repeat);
    }

    public static void animateView(View view) {
        fadeOut(view);
    }

    /** Fades the view out, then takes it out of the layout. */
    public static void fadeOut(View view) {
        view.animate().alpha(0f).setDuration(300).withEndAction(() -> view.setVisibility(View.GONE));
    }

    /** Puts a String, Long or Double under "value". */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof String) {
            bundle.putString("value", (String) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        }
    }

    /** The value under the key when it is of the given type, else the default. */
    public static Object getOrDefault(Bundle bundle, String key, Class type, Object defaultValue) {
        Object value = bundle.get(key);
        return type.isInstance(value) ? value : defaultValue;
    }
}
