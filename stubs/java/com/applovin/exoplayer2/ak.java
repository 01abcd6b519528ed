package com.applovin.exoplayer2;

/** Stand-in for the ExoPlayer bundled in the ad SDK (not served); the app plays no media.
 * Stands in for the player's playback error type. */
public final class ak {}
