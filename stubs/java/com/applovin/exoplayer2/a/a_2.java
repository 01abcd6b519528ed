package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.l.m;
import com.applovin.exoplayer2.m.o;
import com.applovin.exoplayer2.v_2;

/** Stand-in for the ExoPlayer bundled in the ad SDK (not served); the app plays no media.
 * Stands in for the analytics collector's event dispatch: with no player there is no listener
 * to reach, so each event is dropped. Only the members the lambda holders call. */
public final class a_2 {
    public static void g0(b_2.a_2 eventTime, ak error, b_2 listener) {}

    public static void v(b_2.a_2 eventTime, o videoSize, b_2 listener) {}

    public static void A(b_2.a_2 eventTime, boolean flag, b_2 listener) {}

    public static void i(b_2.a_2 eventTime, boolean flag, b_2 listener) {}

    public static void I(b_2.a_2 eventTime, b_2 listener) {}

    public static void m(b_2.a_2 eventTime, b_2 listener) {}

    public static void p(b_2.a_2 eventTime, b_2 listener) {}

    public static void P(b_2.a_2 eventTime, b_2 listener) {}

    public static void c0(b_2.a_2 eventTime, b_2 listener) {}

    public static void h(b_2.a_2 eventTime, b_2 listener) {}

    public static void l(b_2.a_2 eventTime, v_2 format, h_2 evaluation, b_2 listener) {}

    public static void i0(b_2 listener, m flags) {}
}
