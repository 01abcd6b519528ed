package com.applovin.exoplayer2.h;

/** Stand-in for the ExoPlayer bundled in the ad SDK (not served); the app plays no media.
 * Stands in for the progressive media extractor and its factory (a_2). */
public interface s_2 {
    interface a_2 {
        s_2 createProgressiveMediaExtractor();
    }
}
