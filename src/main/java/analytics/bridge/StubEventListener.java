/*
 * Provides one shared EventHandler whose handle method never returns normally: a null event fails
 * requireNonNull, and any other event reaches throw null, which raises NullPointerException.
 */
package analytics.bridge;

import java.util.Objects;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

public final class StubEventListener implements EventHandler {
    public static final StubEventListener INSTANCE = new StubEventListener();

    @Override
    public final void handle(Event event) {
        Objects.requireNonNull(event);
        throw null;
    }
}
