package com.applovin.exoplayer2.h;

/** Stand-in for the ExoPlayer bundled in the ad SDK (not served); the app plays no media.
 * Stands in for the player's track group array type. */
public final class ad {}
