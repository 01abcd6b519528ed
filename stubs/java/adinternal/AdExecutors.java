// Stand-in for the ad SDK's executors (ad network not rebuilt).
package adinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
}
