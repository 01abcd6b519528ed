package com.applovin.exoplayer2.l;

/** Stand-in for the ExoPlayer bundled in the ad SDK (not served); the app plays no media.
 * Stands in for the player's listener set: an event sent to each listener (a_2) and the
 * callback after an iteration with the set's flags (b_2). */
public final class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2 {
        void invoke(Object listener, m flags);
    }
}
