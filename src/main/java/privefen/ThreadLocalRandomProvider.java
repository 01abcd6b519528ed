package privefen;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomProvider extends RandomBase {
    public final RandomHolder randomHolder = new RandomHolder();

    @Override
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        // Throws if the holder yields null, so callers never get null.
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
