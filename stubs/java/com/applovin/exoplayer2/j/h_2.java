package com.applovin.exoplayer2.j;

/** Stand-in for the ExoPlayer bundled in the ad SDK (not served); the app plays no media.
 * Stands in for the player's track selection array type. */
public final class h_2 {}
