package com.applovin.exoplayer2.c;

/** Stand-in for the ExoPlayer bundled in the ad SDK (not served); the app plays no media.
 * Stands in for the player's decoder reuse evaluation type. */
public final class h_2 {}
