package measurement;

import android.os.Bundle;

/** Stand-in for Firebase measurement (not served): sets the user id to the first value given. */
public final class UserIdEvent implements Runnable {
    public final AppMeasurementImpl service;
    public final String first;
    public final String second;
    public final Bundle params;

    public UserIdEvent(AppMeasurementImpl service, String first, String second, Bundle params) {
        this.service = service;
        this.first = first;
        this.second = second;
        this.params = params;
    }

    @Override
    public void run() {
        service.userId = first;
    }
}
