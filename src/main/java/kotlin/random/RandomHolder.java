package kotlin.random;

import java.util.Random;

/** Keeps one Random per thread. */
public final class RandomHolder extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
