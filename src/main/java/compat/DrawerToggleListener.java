/*
 * Extends AppCompat's drawer toggle and exposes its drawer, arrow drawable and the activity's
 * action-bar delegate as public fields, so MainActivity can drive the icon itself. The activity
 * passed in must implement ActionBarDrawerToggle.DelegateProvider, or the constructor throws
 * ClassCastException.
 */
package compat;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

import spyware.detector.remove.antihacker.R;

/**
 * AppCompat's drawer toggle, with the parts MainActivity syncs by hand made reachable.
 */
public final class DrawerToggleListener extends ActionBarDrawerToggle {
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable arrowDrawable;
    /**
     * The same string resources given to super, kept for callers that set the up indicator's
     * description.
     */
    public final int openDescriptionRes = R.string.drawer_open;
    public final int closeDescriptionRes = R.string.drawer_close;
    public boolean warnedHomeAsUp;
    public final NavDelegate delegate;

    public DrawerToggleListener(Activity activity, DrawerLayout drawerLayout) {
        super(activity, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        this.drawerLayout = drawerLayout;
        this.arrowDrawable = getDrawerArrowDrawable();
        // Wraps the activity's delegate once.
        this.delegate = new NavDelegate(((ActionBarDrawerToggle.DelegateProvider) activity).getDrawerToggleDelegate());
    }

    /**
     * Position 0 is the hamburger and 1 the arrow. The mirror flag changes only at the two ends,
     * so in-between values keep the last state: sliding 0, 0.5, 1, 0.5 stays unmirrored until 1
     * and mirrored on the way back.
     */
    public void setPosition(float position) {
        if (position == 1.0f) {
            arrowDrawable.setVerticalMirror(true);
        } else if (position == 0.0f) {
            arrowDrawable.setVerticalMirror(false);
        }
        arrowDrawable.setProgress(position);
    }

    /** The activity's action-bar delegate under the names MainActivity calls. */
    public static final class NavDelegate {
        public final ActionBarDrawerToggle.Delegate real;

        NavDelegate(ActionBarDrawerToggle.Delegate real) {
            this.real = real;
        }

        public boolean isNavigationVisible() {
            return real.isNavigationVisible();
        }

        /**
         * descriptionRes is a string resource id used as the indicator's accessibility
         * description.
         */
        public void setNavigationIcon(Drawable icon, int descriptionRes) {
            real.setActionBarUpIndicator(icon, descriptionRes);
        }
    }
}
