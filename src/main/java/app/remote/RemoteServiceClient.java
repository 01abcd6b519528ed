/*
 * Implements MeasurementApi by forwarding every call to one AppMeasurementImpl. Writes such as
 * event logging, ad exposure and conditional properties are wrapped in task objects and queued
 * with enqueue, so they return before the work runs. String getters queue a task that fills a
 * BlockingResult and then wait for it with a limit. The remaining calls go straight to the
 * measurement object on the caller's thread.
 */
package app.remote;

import android.os.Bundle;

import measurement.ConditionalPropertyEvent;
import measurement.UserIdEvent;
import measurement.AppMeasurementImpl;
import measurement.BeginAdExposureTask;
import measurement.EndAdExposureTask;
import measurement.GmpAppIdTask;
import measurement.AppInstanceIdTask;
import measurement.BlockingResult;
import measurement.ScreenNameTask;
import measurement.ScreenClassTask;
import measurement.LogEventTask;

import support.MeasurementApi;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class RemoteServiceClient implements MeasurementApi {
    public final AppMeasurementImpl measurement;

    public RemoteServiceClient(AppMeasurementImpl measurement) {
        this.measurement = measurement;
    }

    @Override
    public final String getCurrentScreenName() {
        Objects.requireNonNull(measurement);
        // The caller blocks until the queued task fills this result or the 500 limit passed to
        // awaitString runs out; what comes back on timeout is up to BlockingResult.
        BlockingResult result = new BlockingResult();
        measurement.enqueue(new ScreenNameTask(measurement, result));
        return result.awaitString(500L);
    }

    @Override
    public final String getGmpAppId() {
        Objects.requireNonNull(measurement);
        BlockingResult result = new BlockingResult();
        measurement.enqueue(new GmpAppIdTask(measurement, result));
        return result.awaitString(500L);
    }

    @Override
    public final long generateEventId() {
        // This and the other plain delegations run synchronously without the explicit
        // requireNonNull; a null field still fails on the call itself.
        return measurement.generateEventId();
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return measurement.getMaxUserProperties(origin);
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        Objects.requireNonNull(measurement);
        // The task is queued, and the method returns without waiting for it to run.
        measurement.enqueue(new EndAdExposureTask(measurement, adUnitId));
    }

    @Override
    public final void clearConditionalUserProperty(String origin, String name, Bundle params) {
        Objects.requireNonNull(measurement);
        // The clear request is queued as a UserIdEvent carrying origin, name and params.
        measurement.enqueue(new UserIdEvent(measurement, origin, name, params));
    }

    @Override
    public final List getConditionalUserProperties(String origin, String prefix) {
        return measurement.getConditionalUserProperties(origin, prefix);
    }

    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        return measurement.getUserProperties(origin, prefix, includeInternal);
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        Objects.requireNonNull(measurement);
        // The whole bundle is handed to the queued event without any inspection here.
        measurement.enqueue(new ConditionalPropertyEvent(measurement, bundle));
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        Objects.requireNonNull(measurement);
        measurement.enqueue(new LogEventTask(measurement, origin, name, params));
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        Objects.requireNonNull(measurement);
        measurement.enqueue(new BeginAdExposureTask(measurement, adUnitId));
    }

    @Override
    public final String getAppInstanceId() {
        Objects.requireNonNull(measurement);
        BlockingResult result = new BlockingResult();
        measurement.enqueue(new AppInstanceIdTask(measurement, result));
        // This getter waits with a limit of 50 rather than the 500 used by the other getters, so
        // it gives up sooner.
        return result.awaitString(50L);
    }

    @Override
    public final String getCurrentScreenClass() {
        Objects.requireNonNull(measurement);
        BlockingResult result = new BlockingResult();
        measurement.enqueue(new ScreenClassTask(measurement, result));
        return result.awaitString(500L);
    }
}
