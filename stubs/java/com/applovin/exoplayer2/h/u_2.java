package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.e.l_2;

/** Stand-in for the ExoPlayer bundled in the ad SDK (not served); the app plays no media.
 * Stands in for the progressive media source's factory (a_2) and its extractor lambda (b). */
public final class u_2 {
    public static final class a_2 {
        public static s_2 b(l_2 extractorsFactory) {
            return new s_2() {};
        }
    }
}
