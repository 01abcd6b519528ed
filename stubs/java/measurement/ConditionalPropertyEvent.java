package measurement;

import android.os.Bundle;

/** Stand-in for Firebase measurement (not served): stores a conditional user property given as a bundle. */
public final class ConditionalPropertyEvent implements Runnable {
    public final AppMeasurementImpl service;
    public final Bundle property;

    public ConditionalPropertyEvent(AppMeasurementImpl service, Bundle property) {
        this.service = service;
        this.property = property;
    }

    @Override
    public void run() {
        service.conditionalProperties.add(property);
    }
}
