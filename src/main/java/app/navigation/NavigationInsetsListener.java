/*
 * Global layout listener that recomputes how a NavigationView draws its system-bar insets each
 * time layout runs. It decides from the view's screen position whether it sits under the status
 * bar and pushes that into the view's menu presenter and top inset flag. It then finds the hosting
 * activity to set the bottom inset flag.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Field;

public final class NavigationInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;

    @Override
    public final void onGlobalLayout() {
        int[] tmpLocation = new int[2];
        navigationView.getLocationOnScreen(tmpLocation);
        // Treated as behind the status bar only when the view's top edge is at screen y 0.
        boolean top = tmpLocation[1] == 0;
        NavigationMenuPresenter presenter;
        // The view keeps its menu presenter in a private field.
        try {
            Field field = NavigationView.class.getDeclaredField("presenter");
            field.setAccessible(true);
            presenter = (NavigationMenuPresenter) field.get(navigationView);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field becomes an unchecked exception, so the layout
            // callback fails instead of going on without a presenter.
            throw new IllegalStateException(e);
        }
        // The setter is called only on a change, so repeated layouts at the same position leave
        // the presenter untouched.
        if (presenter.isBehindStatusBar() != top) {
            presenter.setBehindStatusBar(top);
        }

        navigationView.setDrawTopInsetForeground(top);
        Activity activity = null;
        Context context = navigationView.getContext();
        // Walk up the context wrappers to find the hosting activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                activity = (Activity) context;

                break;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }

        // If no wrapper leads to an Activity, the bottom inset flag keeps its previous value.
        if (activity != null) {
            // The bottom inset is drawn only when the drawer is as tall as the activity's content
            // view and the navigation bar color is not fully transparent (alpha above 0).
            boolean isMobile = activity.findViewById(android.R.id.content).getHeight() == navigationView.getHeight();
            boolean isGesturesEnabled = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            navigationView.setDrawBottomInsetForeground(isMobile && isGesturesEnabled);
        }
    }

    public NavigationInsetsListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }
}
