package random;

import kotlin.jvm.internal.Intrinsics;
import privefen.RandomBase;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends RandomBase {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(threadLocalRandom, "current()");
        return threadLocalRandom;
    }
}
