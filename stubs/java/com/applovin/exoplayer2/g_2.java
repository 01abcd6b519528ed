package com.applovin.exoplayer2;

import android.os.Bundle;

/** Stand-in for the ExoPlayer bundled in the ad SDK (not served); the app plays no media.
 * Stands in for the player's bundle-storable type and its creator (a_2). */
public interface g_2 {
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
