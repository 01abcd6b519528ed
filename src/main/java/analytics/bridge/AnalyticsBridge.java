/*
 * Adapts a MeasurementConnector interface onto the di instance held in measurement. Calls either
 * go straight to the AppMeasurementImpl in its d field, or, for conditional user properties and
 * events, pass EventValidator checks first. Conditional properties travel as Bundles with fixed
 * string keys: setConditionalUserProperty packs a ConditionalProperty into one and queues it, and
 * getConditionalUserProperties reads the same keys back. Input that fails a check is dropped
 * silently, with no exception and nothing queued.
 */
package analytics.bridge;

import android.os.Bundle;

import eventrules.EventValidator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import measurement.AppMeasurementImpl;
import measurement.ConditionalPropertyEvent;
import measurement.UserIdEvent;

import util.AnimationHelper;

import app.core.di;

public final class AnalyticsBridge implements MeasurementConnector {
    public static volatile AnalyticsBridge instance = null;
    public final di measurement;

    public AnalyticsBridge(di measurement) {
        // A null measurement fails here with a NullPointerException carrying the message "null
        // reference", so later methods can dereference this.measurement without checking it.
        Objects.requireNonNull(measurement, "null reference");
        this.measurement = measurement;
        new ConcurrentHashMap();
    }

    @Override
    public final void setUserId(String str) {
        // The d field is cast to AppMeasurementImpl, so any other type throws ClassCastException.
        // A null d throws NullPointerException on the next line before anything is queued.
        AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) this.measurement.d;
        Objects.requireNonNull(appMeasurementImpl);
        appMeasurementImpl.enqueue(new UserIdEvent(appMeasurementImpl, str, null, null));
    }

    @Override
    public final void setConditionalUserProperty(MeasurementConnector.ConditionalProperty conditionalUserProperty) {
        // valid becomes true only when every nested check below passes. Any failure leaves it
        // false, and the whole property is dropped without an error.
        boolean valid = false;
        String origin = conditionalUserProperty.origin;
        // A null or empty origin fails at once, so nothing further is checked.
        if (origin != null && !origin.isEmpty()) {
            Object value = conditionalUserProperty.value;
            boolean serializable = true;
            // A null value skips the round trip and counts as serializable.
            if (value != null) {
                // The value has to survive a serialization round trip
                Object copy;
                ObjectOutputStream objectOut = null;
                ObjectInputStream objectIn = null;
                try {
                    try {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        objectOut = new ObjectOutputStream(bytes);
                        objectOut.writeObject(value);
                        objectOut.flush();
                        objectIn = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
                        copy = objectIn.readObject();
                    } finally {
                        if (objectOut != null) {
                            objectOut.close();
                        }
                        if (objectIn != null) {
                            objectIn.close();
                        }
                    }
                } catch (IOException | ClassNotFoundException e) {
                    copy = null;
                }
                serializable = copy != null;
            }
            // The origin must also pass EventValidator.isOriginAllowed, and a value that failed
            // the round trip stops here.
            if (serializable && EventValidator.isOriginAllowed(origin)) {
                String name = conditionalUserProperty.name;
                boolean nameAllowed;
                // Reserved names are tied to origins: _ce1 and _ce2 are accepted only from fcm or
                // frc, and _ln only from fcm or fiam. For example, origin fiam with name _ce1
                // gives nameAllowed false, and the property is dropped.
                if ("_ce1".equals(name) || "_ce2".equals(name)) {
                    nameAllowed = origin.equals("fcm") || origin.equals("frc");
                } else if ("_ln".equals(name)) {
                    nameAllowed = origin.equals("fcm") || origin.equals("fiam");
                } else if (EventValidator.blockedPropertyNames.contains(name)) {
                    nameAllowed = false;
                } else {
                    nameAllowed = true;
                    Iterator iterator = EventValidator.blockedPropertyPatterns.iterator();
                    while (iterator.hasNext()) {
                        if (name.matches((String) iterator.next())) {
                            nameAllowed = false;
                            break;
                        }
                    }
                }
                if (nameAllowed) {
                    String expiredEventName = conditionalUserProperty.expiredEventName;
                    // Because && binds tighter than ||, each event check reads as: no event name,
                    // or the event passes both isEventAllowed and the origin-specific check. The
                    // expired, triggered and timed-out events are tested in that order, and the
                    // first one to fail ends validation.
                    if (expiredEventName == null
                            || EventValidator.isEventAllowed(expiredEventName, conditionalUserProperty.expiredEventParams)
                            && EventValidator.isEventAllowedForOrigin(origin, conditionalUserProperty.expiredEventName, conditionalUserProperty.expiredEventParams)) {
                        String triggeredEventName = conditionalUserProperty.triggeredEventName;
                        if (triggeredEventName == null
                                || EventValidator.isEventAllowed(triggeredEventName, conditionalUserProperty.triggeredEventParams)
                                && EventValidator.isEventAllowedForOrigin(origin, conditionalUserProperty.triggeredEventName, conditionalUserProperty.triggeredEventParams)) {
                            String timedOutEventName = conditionalUserProperty.timedOutEventName;
                            if (timedOutEventName == null
                                    || EventValidator.isEventAllowed(timedOutEventName, conditionalUserProperty.timedOutEventParams)
                                    && EventValidator.isEventAllowedForOrigin(origin, conditionalUserProperty.timedOutEventName, conditionalUserProperty.timedOutEventParams)) {
                                valid = true;
                            }
                        }
                    }
                }
            }
        }
        if (valid) {
            di service = this.measurement;
            // Each string and Bundle field is written only when non-null, so an absent field means
            // a missing key. The long and boolean fields are always written, so a zero
            // triggerTimeout still appears as 0.
            Bundle pair = new Bundle();
            String str = conditionalUserProperty.origin;
            if (str != null) {
                pair.putString("origin", str);
            }
            String str2 = conditionalUserProperty.name;
            if (str2 != null) {
                pair.putString("name", str2);
            }
            Object obj = conditionalUserProperty.value;
            if (obj != null) {
                AnimationHelper.putValue(pair, obj);
            }
            // triggerEventName is a separate field from triggeredEventName and is stored under
            // trigger_event_name.
            String str3 = conditionalUserProperty.triggerEventName;
            if (str3 != null) {
                pair.putString("trigger_event_name", str3);
            }
            pair.putLong("trigger_timeout", conditionalUserProperty.triggerTimeout);
            String str4 = conditionalUserProperty.timedOutEventName;
            if (str4 != null) {
                pair.putString("timed_out_event_name", str4);
            }
            Bundle bundle = conditionalUserProperty.timedOutEventParams;
            if (bundle != null) {
                pair.putBundle("timed_out_event_params", bundle);
            }
            String str5 = conditionalUserProperty.triggeredEventName;
            if (str5 != null) {
                pair.putString("triggered_event_name", str5);
            }
            Bundle bundle2 = conditionalUserProperty.triggeredEventParams;
            if (bundle2 != null) {
                pair.putBundle("triggered_event_params", bundle2);
            }
            pair.putLong("time_to_live", conditionalUserProperty.timeToLive);
            String str6 = conditionalUserProperty.expiredEventName;
            if (str6 != null) {
                pair.putString("expired_event_name", str6);
            }
            Bundle bundle3 = conditionalUserProperty.expiredEventParams;
            if (bundle3 != null) {
                pair.putBundle("expired_event_params", bundle3);
            }
            pair.putLong("creation_timestamp", conditionalUserProperty.creationTimestamp);
            pair.putBoolean("active", conditionalUserProperty.active);
            pair.putLong("triggered_timestamp", conditionalUserProperty.triggeredTimestamp);
            // This uses the same cast and null check as setUserId; the finished Bundle is queued
            // as a ConditionalPropertyEvent.
            AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) service.d;
            Objects.requireNonNull(appMeasurementImpl);
            appMeasurementImpl.enqueue(new ConditionalPropertyEvent(appMeasurementImpl, pair));
        }
    }

    @Override
    public final List getConditionalUserProperties(String origin) {
        ArrayList conditionalUserPropertyList = new ArrayList();
        // Bundles for the given origin are fetched with an empty string as the second argument.
        // Each one is turned back into a ConditionalProperty using the keys that
        // setConditionalUserProperty writes.
        for (Bundle bundle : (List<Bundle>) ((AppMeasurementImpl) this.measurement.d).getConditionalUserProperties(origin, "")) {
            // A null bundle, or one without an origin or name string, throws NullPointerException
            // with "null reference". That aborts the whole call rather than skipping the entry.
            Objects.requireNonNull(bundle, "null reference");
            MeasurementConnector.ConditionalProperty conditionalUserProperty = new MeasurementConnector.ConditionalProperty();
            String origin2 = (String) AnimationHelper.getOrDefault(bundle, "origin", String.class, null);
            Objects.requireNonNull(origin2, "null reference");
            conditionalUserProperty.origin = origin2;
            String userPropertyName = (String) AnimationHelper.getOrDefault(bundle, "name", String.class, null);
            Objects.requireNonNull(userPropertyName, "null reference");
            conditionalUserProperty.name = userPropertyName;
            conditionalUserProperty.value = AnimationHelper.getOrDefault(bundle, "value", Object.class, null);
            conditionalUserProperty.triggerEventName = (String) AnimationHelper.getOrDefault(bundle, "trigger_event_name", String.class, null);
            // This boxed 0L is reused as the fallback passed for every long field below, and false
            // is passed for active. The string, Bundle and value fields pass null.
            Long triggerTimeout = 0L;
            conditionalUserProperty.triggerTimeout = (Long) AnimationHelper.getOrDefault(bundle, "trigger_timeout", Long.class, triggerTimeout);
            conditionalUserProperty.timedOutEventName = (String) AnimationHelper.getOrDefault(bundle, "timed_out_event_name", String.class, null);
            conditionalUserProperty.timedOutEventParams = (Bundle) AnimationHelper.getOrDefault(bundle, "timed_out_event_params", Bundle.class, null);
            conditionalUserProperty.triggeredEventName = (String) AnimationHelper.getOrDefault(bundle, "triggered_event_name", String.class, null);
            conditionalUserProperty.triggeredEventParams = (Bundle) AnimationHelper.getOrDefault(bundle, "triggered_event_params", Bundle.class, null);
            conditionalUserProperty.timeToLive = (Long) AnimationHelper.getOrDefault(bundle, "time_to_live", Long.class, triggerTimeout);
            conditionalUserProperty.expiredEventName = (String) AnimationHelper.getOrDefault(bundle, "expired_event_name", String.class, null);
            conditionalUserProperty.expiredEventParams = (Bundle) AnimationHelper.getOrDefault(bundle, "expired_event_params", Bundle.class, null);
            Boolean active = false;
            conditionalUserProperty.active = (Boolean) AnimationHelper.getOrDefault(bundle, "active", Boolean.class, active);
            conditionalUserProperty.creationTimestamp = (Long) AnimationHelper.getOrDefault(bundle, "creation_timestamp", Long.class, triggerTimeout);
            conditionalUserProperty.triggeredTimestamp = (Long) AnimationHelper.getOrDefault(bundle, "triggered_timestamp", Long.class, triggerTimeout);
            conditionalUserPropertyList.add(conditionalUserProperty);
        }
        return conditionalUserPropertyList;
    }

    @Override
    public final Map<String, Object> getUserProperties(boolean z) {
        // Both leading arguments are passed as null, and the flag goes through unchanged.
        return ((AppMeasurementImpl) this.measurement.d).getUserProperties(null, null, z);
    }

    @Override
    public final void logEvent(String str, Bundle bundle) {
        // Events logged here always use the fixed origin fp and must pass the same three
        // EventValidator checks used for conditional-property events. A rejected event is dropped
        // silently.
        if (EventValidator.isOriginAllowed("fp") && EventValidator.isEventAllowed(str, bundle) && EventValidator.isEventAllowedForOrigin("fp", str, bundle)) {
            this.measurement.q("fp", str, bundle);
        }
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return ((AppMeasurementImpl) this.measurement.d).getMaxUserProperties(str);
    }
}
