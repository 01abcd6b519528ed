package com.applovin.exoplayer2.m;

/** Stand-in for the ExoPlayer bundled in the ad SDK (not served); the app plays no media.
 * Stands in for the player's video size type. */
public final class o {}
