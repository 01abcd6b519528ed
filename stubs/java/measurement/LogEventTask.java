package measurement;

import android.os.Bundle;

/** Stand-in for Firebase measurement (not served): logs one event; the service keeps it in its accepted list. */
public final class LogEventTask implements Runnable {
    public final AppMeasurementImpl service;
    public final String origin;
    public final String name;
    public final Bundle params;

    public LogEventTask(AppMeasurementImpl service, String origin, String name, Bundle params) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
    }
}
