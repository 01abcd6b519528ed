package random;

import e4.b_2;
import privefen.RandomBase;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends RandomBase {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        b_2.e(threadLocalRandom, "current()");
        return threadLocalRandom;
    }
}
