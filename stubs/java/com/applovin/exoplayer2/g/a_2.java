package com.applovin.exoplayer2.g;

/** Stand-in for the ExoPlayer bundled in the ad SDK (not served); the app plays no media.
 * Stands in for the player's metadata type. */
public final class a_2 {}
