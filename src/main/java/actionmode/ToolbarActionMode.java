/*
 * An appcompat ActionMode that shows its title, subtitle, custom view and menu through a supplied
 * ActionBarContextView and hands lifecycle events to an ActionMode.Callback. The constructor
 * builds a MenuBuilder on the context view's context and registers itself as that menu's callback,
 * so item taps come back through onMenuItemSelected and reach callback.onActionItemClicked.
 * invalidate re-runs callback.onPrepareActionMode on the same menu. finish calls
 * onDestroyActionMode at most once, guarded by the finished flag.
 */
package actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionMode implements MenuBuilder.Callback {
    public ActionBarContextView contextView;
    /**
     * Held weakly, so getCustomView returns null once the view has been collected, even if it was
     * never cleared.
     */
    public WeakReference<View> customViewRef;
    public ActionMode.Callback callback;
    public Context context;
    /**
     * Set by finish and never reset, so a second finish call on the same instance does nothing.
     */
    public boolean finished;
    public MenuBuilder menu;

    public ToolbarActionMode(Context context, ActionBarContextView actionBarContextView, ActionMode.Callback callback) {
        this.context = context;
        this.contextView = actionBarContextView;
        this.callback = callback;
        MenuBuilder menuRef = new MenuBuilder(actionBarContextView.getContext());
        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items are placed in the bar when
        // there is space.
        menuRef.setDefaultShowAsAction(1);
        this.menu = menuRef;
        // Registering this object is what routes menu selections and mode changes into
        // onMenuItemSelected and onMenuModeChange.
        menuRef.setCallback(this);
    }


    @Override
    public final void setTitleOptionalHint(boolean titleOptionalHint) {
        super.setTitleOptionalHint(titleOptionalHint);
        // Updates both the base class's stored hint and the view, so the two stay in step.
        this.contextView.setTitleOptional(titleOptionalHint);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        // Re-prepares the menu through the callback before the overflow is shown, so it reflects
        // current state.
        invalidate();
        // Shows the overflow menu when the view has a menu presenter.
        this.contextView.showOverflowMenu();
    }

    @Override
    public final void finish() {
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        if (customViewRef != null) {
            return (View) customViewRef.get();
        }
        return null;
    }

    @Override
    public final Menu getMenu() {
        return menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater on each call, on the same context the menu was built with.
        return new SupportMenuInflater(contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return contextView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View view) {
        contextView.setCustomView(view);
        // A null view clears the reference instead of wrapping null.
        this.customViewRef = view != null ? new WeakReference<View>(view) : null;
    }

    @Override
    public final void setSubtitle(int i) {
        // The resource id is resolved with the constructor's context, not the context view's.
        String sub = context.getString(i);
        contextView.setSubtitle(sub);
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(int i) {
        String str = context.getString(i);
        contextView.setTitle(str);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        contextView.setTitle(charSequence);
    }
}
