// Stand-in for the Firebase app object (FirebaseApp; app/util/ServiceFactory names it scanner.SecurityScanner):
// the default instance and the container of its components. No Google services are contacted.
package core;

import android.content.Context;

import config.ConfigComponent;

import java.util.HashMap;
import java.util.Map;

public final class SecurityScanner {
    private static SecurityScanner instance;

    public final Context context;
    public final Map<Class<?>, Object> container = new HashMap<>();

    private SecurityScanner(Context context) {
        this.context = context;
    }

    /** Makes the default instance once; later calls keep the first one. */
    public static synchronized SecurityScanner init(Context context) {
        if (instance == null) {
            instance = new SecurityScanner(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized SecurityScanner getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default SecurityScanner is not initialized: call init(Context) first.");
        }
        return instance;
    }

    /** Creates the components that the container hands out. */
    public synchronized void prepare() {
        if (!container.containsKey(ConfigComponent.class)) {
            container.put(ConfigComponent.class, new ConfigComponent(context));
        }
    }

    /** The key the app's stored component data is kept under: the app's package name. */
    public String getKey() {
        return context.getPackageName();
    }
}
