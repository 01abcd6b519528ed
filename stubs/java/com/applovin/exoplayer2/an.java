package com.applovin.exoplayer2;

/** Stand-in for the ExoPlayer bundled in the ad SDK (not served); the app plays no media.
 * Stands in for the player interface, its command set (a_2) and position info (e_2). */
public interface an {
    final class a_2 {}

    final class e_2 {}
}
