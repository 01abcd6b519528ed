/*
 * Holder with final fields that bundles a Context, a raw List of items and an extras Bundle so
 * they travel together as one argument.
 */
package app.state;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public final class LaunchArgs {
    public final Context context;
    public final List items;
    public final Bundle extras;

    public LaunchArgs(Context context, List items, Bundle extras) {
        this.context = context;
        this.items = items;
        this.extras = extras;
    }
}
