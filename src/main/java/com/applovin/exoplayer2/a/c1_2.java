/*
 * Collection of static methods, each taking a b_2 listener followed by event arguments, all with
 * empty bodies, so every call returns at once and changes no argument. The methods mirror one
 * another by signature: several take a format with an h_2 evaluation, an Exception, a name with
 * timings, load info with load data, or e_2 counters. Those marked @Deprecated behave no
 * differently from the rest.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.m.o;
import com.applovin.exoplayer2.v_2;

import java.io.IOException;

public final class c1_2 {
    /**
     * Nothing is dereferenced, so a null listener, eventTime, format or evaluation is accepted
     * without an exception; the same holds for every method here.
     */
    public static void A(b_2 listener, b_2.a_2 eventTime, v_2 format, h_2 evaluation) {}

    /**
     * B shares its eventTime-plus-Exception shape with R, b0 and g0; none of them rethrows or logs
     * the error, so an exception passed here never surfaces.
     */
    public static void B(b_2 listener, b_2.a_2 eventTime, Exception error) {}

    public static void C(b_2 listener, b_2.a_2 eventTime, Object output, long timeMs) {}

    public static void D(b_2 listener, b_2.a_2 eventTime, String name) {}

    @Deprecated
    public static void E(b_2 listener, b_2.a_2 eventTime, String name, long durationMs) {}

    /**
     * F, U and L carry a start time and a duration as two separate longs; neither is checked, so
     * zero or negative durations pass silently.
     */
    public static void F(b_2 listener, b_2.a_2 eventTime, String name, long timeMs, long durationMs) {}

    public static void G(b_2 listener, b_2.a_2 eventTime, boolean enabled) {}

    @Deprecated
    public static void H(b_2 listener, b_2.a_2 eventTime, boolean enabled, int value) {}

    public static void I(b_2 listener, an player, b_2.b_3 events) {}

    @Deprecated
    public static void J(b_2 listener, b_2.a_2 eventTime) {}

    public static void K(b_2 listener, b_2.a_2 eventTime, int value) {}

    public static void L(b_2 listener, b_2.a_2 eventTime, int value, long timeMs, long durationMs) {}

    @Deprecated
    public static void M(b_2 listener, b_2.a_2 eventTime, int value, e_2 counters) {}

    public static void N(b_2 listener, b_2.a_2 eventTime, e_2 counters) {}

    /**
     * O, a0 and v share the loadInfo and loadData pair; w adds an IOException and a canceled flag,
     * and x takes load data alone.
     */
    public static void O(b_2 listener, b_2.a_2 eventTime, j_2 loadInfo, m loadData) {}

    @Deprecated
    public static void P(b_2 listener, b_2.a_2 eventTime, v_2 format) {}

    public static void Q(b_2 listener, b_2.a_2 eventTime, v_2 format, h_2 evaluation) {}

    public static void R(b_2 listener, b_2.a_2 eventTime, Exception error) {}

    public static void S(b_2 listener, b_2.a_2 eventTime, String name) {}

    @Deprecated
    public static void T(b_2 listener, b_2.a_2 eventTime, String name, long durationMs) {}

    public static void U(b_2 listener, b_2.a_2 eventTime, String name, long timeMs, long durationMs) {}

    public static void V(b_2 listener, b_2.a_2 eventTime, boolean enabled) {}

    /**
     * W matches the deprecated H in signature but is not deprecated; both still do nothing.
     */
    public static void W(b_2 listener, b_2.a_2 eventTime, boolean enabled, int value) {}

    @Deprecated
    public static void X(b_2 listener, b_2.a_2 eventTime) {}

    public static void Y(b_2 listener, b_2.a_2 eventTime, int value) {}

    public static void Z(b_2 listener, b_2.a_2 eventTime, e_2 counters) {}

    @Deprecated
    public static void a(b_2 listener, b_2.a_2 eventTime) {}

    public static void a0(b_2 listener, b_2.a_2 eventTime, j_2 loadInfo, m loadData) {}

    public static void b(b_2 listener, b_2.a_2 eventTime, float volume) {}

    public static void b0(b_2 listener, b_2.a_2 eventTime, Exception error) {}

    public static void c(b_2 listener, b_2.a_2 eventTime, int value) {}

    public static void c0(b_2 listener, b_2.a_2 eventTime, boolean enabled) {}

    /**
     * Width and height are ints with no range check, so zero or negative sizes are accepted; the
     * deprecated e also adds rotation and a float ratio.
     */
    public static void d(b_2 listener, b_2.a_2 eventTime, int width, int height) {}

    public static void d0(b_2 listener, b_2.a_2 eventTime) {}

    @Deprecated
    public static void e(b_2 listener, b_2.a_2 eventTime, int width, int height, int rotation, float ratio) {}

    @Deprecated
    public static void e0(b_2 listener, b_2.a_2 eventTime, int value) {}

    /**
     * f takes an int count and then a long time, while l takes a long and an int in the opposite
     * order.
     */
    public static void f(b_2 listener, b_2.a_2 eventTime, int count, long timeMs) {}

    public static void f0(b_2 listener, b_2.a_2 eventTime, e_2 counters) {}

    public static void g(b_2 listener, b_2.a_2 eventTime, int value, long timeMs, long durationMs) {}

    public static void g0(b_2 listener, b_2.a_2 eventTime, Exception error) {}

    @Deprecated
    public static void h(b_2 listener, b_2.a_2 eventTime, int value, e_2 counters) {}

    @Deprecated
    public static void h0(b_2 listener, b_2.a_2 eventTime, boolean enabled) {}

    @Deprecated
    public static void i(b_2 listener, b_2.a_2 eventTime, int value, v_2 format) {}

    public static void i0(b_2 listener, b_2.a_2 eventTime) {}

    @Deprecated
    public static void j(b_2 listener, b_2.a_2 eventTime, int value, String name, long durationMs) {}

    public static void j0(b_2 listener, b_2.a_2 eventTime, int value) {}

    public static void k(b_2 listener, b_2.a_2 eventTime, long timeMs) {}

    public static void k0(b_2 listener, b_2.a_2 eventTime, boolean enabled) {}

    public static void l(b_2 listener, b_2.a_2 eventTime, long timeMs, int count) {}

    public static void l0(b_2 listener, b_2.a_2 eventTime) {}

    public static void m(b_2 listener, b_2.a_2 eventTime, ab mediaItem, int reason) {}

    public static void m0(b_2 listener, b_2.a_2 eventTime, int value) {}

    public static void n(b_2 listener, b_2.a_2 eventTime, ac mediaMetadata) {}

    public static void n0(b_2 listener, b_2.a_2 eventTime) {}

    public static void o(b_2 listener, b_2.a_2 eventTime, ak error) {}

    public static void o0(b_2 listener, b_2.a_2 eventTime) {}

    public static void p(b_2 listener, b_2.a_2 eventTime, am parameters) {}

    public static void q(b_2 listener, b_2.a_2 eventTime, an.a_2 commands) {}

    /**
     * r receives both the old and the new an.e_2 positions with an int reason, and reads none of
     * the three.
     */
    public static void r(b_2 listener, b_2.a_2 eventTime, an.e_2 oldPosition, an.e_2 newPosition, int reason) {}

    public static void s(b_2 listener, b_2.a_2 eventTime, e_2 counters) {}

    public static void t(b_2 listener, b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata) {}

    public static void u(b_2 listener, b_2.a_2 eventTime, ad trackGroups, com.applovin.exoplayer2.j.h_2 trackSelections) {}

    public static void v(b_2 listener, b_2.a_2 eventTime, j_2 loadInfo, m loadData) {}

    /**
     * The canceled flag and IOException are ignored like everything else, so a failed load
     * reported here changes no state.
     */
    public static void w(b_2 listener, b_2.a_2 eventTime, j_2 loadInfo, m loadData, IOException error, boolean canceled) {}

    public static void x(b_2 listener, b_2.a_2 eventTime, m loadData) {}

    public static void y(b_2 listener, b_2.a_2 eventTime, o videoSize) {}

    @Deprecated
    public static void z(b_2 listener, b_2.a_2 eventTime, v_2 format) {}
}
