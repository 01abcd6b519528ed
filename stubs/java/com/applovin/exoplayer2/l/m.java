package com.applovin.exoplayer2.l;

/** Stand-in for the ExoPlayer bundled in the ad SDK (not served); the app plays no media.
 * Stands in for the player's flag set type. */
public final class m {}
