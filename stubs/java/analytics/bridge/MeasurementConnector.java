package analytics.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Stand-in for Firebase measurement (not served): the analytics connector interface, with the members the app's bridge implements. */
public interface MeasurementConnector {
    void setUserId(String str);

    void setConditionalUserProperty(ConditionalProperty conditionalUserProperty);

    List getConditionalUserProperties(String origin);

    Map<String, Object> getUserProperties(boolean z);

    void logEvent(String str, Bundle bundle);

    int getMaxUserProperties(String str);

    /** A user property set when a trigger event is logged, with the events logged around it. */
    class ConditionalProperty {
        public String origin;
        public String name;
        public Object value;
        public String triggerEventName;
        public long triggerTimeout;
        public String timedOutEventName;
        public Bundle timedOutEventParams;
        public String triggeredEventName;
        public Bundle triggeredEventParams;
        public long timeToLive;
        public String expiredEventName;
        public Bundle expiredEventParams;
        public long creationTimestamp;
        public boolean active;
        public long triggeredTimestamp;
    }
}
