package app.core;

import android.os.Bundle;

import measurement.AppMeasurementImpl;
import measurement.LogEventTask;

/** Stand-in for Firebase measurement (not served): the measurement SDK's front; d is its service, q logs an event through it. */
public final class di {
    public final Object d;

    public di(AppMeasurementImpl service) {
        this.d = service;
    }

    public void q(String origin, String name, Bundle params) {
        AppMeasurementImpl service = (AppMeasurementImpl) d;
        service.enqueue(new LogEventTask(service, origin, name, params));
    }
}
