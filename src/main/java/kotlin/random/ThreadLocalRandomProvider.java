/*
 * Supplies the platform Random kept in a holder object, checking that the holder returned a
 * non-null value before casting it.
 */
package kotlin.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {
    public final RandomHolder randomHolder = new RandomHolder();

    @Override
    public final Random getImpl() {
        Object obj = this.randomHolder.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
