package com.applovin.exoplayer2.e;

/** Stand-in for the ExoPlayer bundled in the ad SDK (not served); the app plays no media.
 * Stands in for the player's extractors factory. */
public interface l_2 {}
