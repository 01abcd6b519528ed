/*
 * Stateless callback with three interchangeable shared instances. It turns a Context into its
 * target SDK version string, rebuilds a g_2 from a Bundle through ab.e_2.b, and forwards a
 * listener with its flags to a_2.i0.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.m;
import com.applovin.exoplayer2.l.p_2;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class v0_2 implements p_2.b_2, g_2.a_2, LibraryVersionComponent.VersionExtractor {
    public static final v0_2 FIRST = new v0_2();
    public static final v0_2 SECOND = new v0_2();
    public static final v0_2 THIRD = new v0_2();

    @Override
    public final String extract(Object obj) {
        // For a target SDK of 33 this yields "33"; a null ApplicationInfo gives an empty string
        // instead of throwing.
        ApplicationInfo info = ((Context) obj).getApplicationInfo();
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        return ab.e_2.b(bundle);
    }

    @Override
    public final void invoke(Object obj, m flags) {
        a_2.i0((b_2) obj, flags);
    }
}
