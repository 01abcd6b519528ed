/*
 * Declares measurement client calls for events, user properties, screen info and ad exposure; the
 * stub itself implements none of them.
 */
package support;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Stand-in for Firebase measurement (not served): the measurement service's client interface. */
public interface MeasurementApi {
    String getCurrentScreenName();

    String getGmpAppId();

    long generateEventId();

    int getMaxUserProperties(String origin);

    void endAdUnitExposure(String adUnitId);

    void clearConditionalUserProperty(String origin, String name, Bundle params);

    List getConditionalUserProperties(String origin, String prefix);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    void setConditionalUserProperty(Bundle bundle);

    void logEvent(String origin, String name, Bundle params);

    void beginAdUnitExposure(String adUnitId);

    String getAppInstanceId();

    String getCurrentScreenClass();
}
