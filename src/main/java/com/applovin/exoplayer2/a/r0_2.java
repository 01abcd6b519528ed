package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

import spyware.detector.remove.anithacker.filescanner.FileThreatAdapter;

public final class r0_2 implements p_2.a_2, FileThreatAdapter.FileItemListener {
    public final int kind;
    public final Object owner;

    public r0_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void invoke(Object obj) {
        // Any nonzero kind goes to a_2.c0; only 0 goes to a_2.h.
        if (this.kind != 0) {
            a_2.c0((b_2.a_2) this.owner, (b_2) obj);
        } else {
            a_2.h((b_2.a_2) this.owner, (b_2) obj);
        }
    }
}
