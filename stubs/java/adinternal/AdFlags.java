// Stand-in for the ad SDK's flag store (ad network not rebuilt): no remote flags.
package adinternal;

import android.content.Context;

public final class AdFlags {
    public static final String offUiThreadLoading = "off_ui_thread_loading";

    public static void initialize(Context context) {
    }
}
