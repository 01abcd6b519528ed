package com.applovin.exoplayer2.f;

import app.screens.ToolbarActivity;

/**
 * R8 lambda holder: kind 2 runs the toolbar screen's inherited back navigation.
 */
public final class o implements Runnable {
    public final int kind;
    public final Object owner;

    public o(Object owner, int kind) {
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
