/*
 * Listener callback whose invoke picks a static a_2 method by kind and casts payload to match:
 * kind 0 treats it as ak for a_2.g0, and any other kind treats it as o for a_2.v.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o;

public final class c_2 implements p_2.a_2 {
    public final int kind;
    public final b_2.a_2 eventTime;
    public final Object payload;

    public c_2(b_2.a_2 eventTime, Object payload, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.payload = payload;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                a_2.g0(this.eventTime, (ak) this.payload, (b_2) obj);
                return;
            // A payload that does not match its kind fails with ClassCastException.
            default:
                a_2.v(this.eventTime, (o) this.payload, (b_2) obj);
                return;
        }
    }
}
