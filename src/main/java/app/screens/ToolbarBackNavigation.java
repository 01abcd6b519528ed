/*
 * Runnable that, for any kind, passes its ToolbarActivity owner to
 * ToolbarActivity.toolbarSuperBackPressed. This lets the back step be queued or handed to other
 * code and run later.
 */
package app.screens;


/**
 * Kind 2 runs the toolbar screen's inherited back navigation.
 */
public final class ToolbarBackNavigation implements Runnable {
    public final int kind;
    public final Object owner;

    public ToolbarBackNavigation(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ToolbarActivity.toolbarSuperBackPressed((ToolbarActivity) owner);
                break;
        }
    }
}
