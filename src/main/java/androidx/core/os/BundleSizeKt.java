/*
 * Stores a Size or SizeF in a Bundle under a key. Each helper checks the bundle and key with
 * Intrinsics, which throws when either is null, while the value is passed through unchecked.
 */
package androidx.core.os;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import kotlin.jvm.internal.Intrinsics;

public final class BundleSizeKt {
    public static final void putSize(Bundle bundle, String key, Size value) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(key, "key");
        bundle.putSize(key, value);
    }

    public static final void putSizeF(Bundle bundle, String key, SizeF value) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(key, "key");
        bundle.putSizeF(key, value);
    }
}
