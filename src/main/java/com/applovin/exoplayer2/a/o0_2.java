/*
 * The captured object is read as an l_2 when building a progressive media extractor through
 * u_2.a_2.b, and as an eventTime when invoke forwards it to a_2.m.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.h.s_2;
import com.applovin.exoplayer2.h.u_2;
import com.applovin.exoplayer2.l.p_2;

public final class o0_2 implements p_2.a_2, s_2.a_2 {
    public final Object captured;

    public o0_2(Object captured) {
        this.captured = captured;
    }

    @Override
    public final s_2 createProgressiveMediaExtractor() {
        return u_2.a_2.b((l_2) this.captured);
    }

    @Override
    public final void invoke(Object obj) {
        a_2.m((b_2.a_2) this.captured, (b_2) obj);
    }
}
