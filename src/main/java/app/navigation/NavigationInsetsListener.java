package app.navigation;

import menu.NavMenuPresenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

public final class NavigationInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;

    @Override
    public final void onGlobalLayout() {
        NavigationView navigationView = this.navigationView;
        navigationView.getLocationOnScreen(navigationView.tmpLocation);
        // A y position of 0 means the view starts at the very top of the screen, under the status
        // bar.
        boolean top = navigationView.tmpLocation[1] == 0;
        NavMenuPresenter presenter = navigationView.presenter;
        // Padding is updated only when the flag flips, so repeated layout passes do no extra work.
        if (presenter.behindStatusBar != top) {
            presenter.behindStatusBar = top;
            presenter.updateTopPadding();
        }

        navigationView.setDrawTopInsetForeground(top && navigationView.topInsetScrimEnabled);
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

        // With no Activity in the wrapper chain, the bottom scrim is left as it was.
        if (activity != null) {
            boolean isMobile = activity.findViewById(android.R.id.content).getHeight() == navigationView.getHeight();
            // A fully transparent navigation bar color (alpha 0) turns the bottom scrim off.
            boolean isGesturesEnabled = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            navigationView.setDrawBottomInsetForeground(isMobile && isGesturesEnabled && navigationView.bottomInsetScrimEnabled);
        }
    }

    public NavigationInsetsListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }
}
