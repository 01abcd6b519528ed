package com.applovin.exoplayer2;

import android.os.Bundle;

/** Stand-in for the ExoPlayer bundled in the ad SDK (not served); the app plays no media.
 * Stands in for the media item and its clipping properties (e_2), read back from a bundle. */
public final class ab {
    public static final class e_2 implements g_2 {
        public final Bundle bundle;

        public e_2(Bundle bundle) {
            this.bundle = bundle;
        }

        public static g_2 b(Bundle bundle) {
            return new e_2(bundle);
        }
    }
}
