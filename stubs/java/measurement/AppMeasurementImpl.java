package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for Firebase measurement (not served): the measurement service. It accepts every task
 * submitted and runs it at once, keeping what was logged in memory; nothing is sent anywhere.
 */
public class AppMeasurementImpl {
    public final List<Runnable> accepted = new ArrayList<>();
    public final List<Bundle> conditionalProperties = new ArrayList<>();
    public final Map<String, Object> userProperties = new HashMap<>();
    public final String gmpAppId;
    public final String appInstanceId;
    public String userId;
    public String currentScreenName;
    public String currentScreenClass;
    private final AtomicLong eventIds = new AtomicLong();

    public AppMeasurementImpl(String gmpAppId, String appInstanceId) {
        this.gmpAppId = gmpAppId;
        this.appInstanceId = appInstanceId;
    }

    /**
     * Runs each task on the caller's thread while holding this lock, unlike Firebase, whose
     * measurement service queues tasks for its own worker thread, so a BlockingResult is already
     * set when enqueue returns.
     */
    public synchronized void enqueue(Runnable task) {
        accepted.add(task);
        task.run();
    }

    public synchronized List<Bundle> getConditionalUserProperties(String origin, String prefix) {
        List<Bundle> result = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            String name = property.getString("name");
            if ((origin == null || origin.equals(property.getString("origin")))
                    && (prefix == null || name != null && name.startsWith(prefix))) {
                result.add(property);
            }
        }
        return result;
    }

    public synchronized Map<String, Object> getUserProperties(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            String name = entry.getKey();
            if ((includeInternal || !name.startsWith("_")) && (prefix == null || name.startsWith(prefix))) {
                result.put(name, entry.getValue());
            }
        }
        return result;
    }

    /** The app's code names no limit, so there is none here. */
    public int getMaxUserProperties(String origin) {
        return Integer.MAX_VALUE;
    }

    public long generateEventId() {
        return eventIds.incrementAndGet();
    }
}
