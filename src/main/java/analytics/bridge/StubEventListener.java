package analytics.bridge;

import java.util.Objects;

import events.EventListener;
import events.EventPayload;

public final class StubEventListener implements EventListener {
    public static final StubEventListener INSTANCE = new StubEventListener();

    @Override
    public final void handleEvent(EventPayload event) {
        Objects.requireNonNull(event);
        // Every call ends in a NullPointerException. A null event fails the check, and any other
        // event reaches throw null.
        throw null;
    }
}
