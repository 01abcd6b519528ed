package com.applovin.exoplayer2.a;

/** Stand-in for the ExoPlayer bundled in the ad SDK (not served); the app plays no media.
 * Stands in for the player's analytics listener, its event time (a_2) and event set (b_3). */
public interface b_2 {
    final class a_2 {}

    final class b_3 {}
}
