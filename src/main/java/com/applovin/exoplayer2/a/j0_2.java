/*
 * Listener callback that forwards eventTime, the boolean flag and the received listener to a
 * static a_2 method chosen by kind: 0 calls a_2.A, and any other value calls a_2.i.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class j0_2 implements p_2.a_2 {
    public final int kind;
    public final b_2.a_2 eventTime;
    public final boolean flag;

    public j0_2(b_2.a_2 eventTime, boolean flag, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                a_2.A(eventTime, flag, (b_2) listener);
                return;
            default:
                a_2.i(eventTime, flag, (b_2) listener);
                return;
        }
    }
}
