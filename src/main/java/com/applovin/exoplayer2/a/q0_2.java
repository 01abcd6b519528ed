package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import spyware.detector.remove.anithacker.appscanner.AppThreatAdapter;

/**
 * invoke forwards the captured event time and the listener to a_2.P.
 */
public final class q0_2 implements p_2.a_2, AppThreatAdapter.ThreatClickListener {
    public final Object captured;

    public q0_2(Object captured) {
        this.captured = captured;
    }

    @Override
    public final void invoke(Object obj) {
        a_2.P((b_2.a_2) this.captured, (b_2) obj);
    }
}
