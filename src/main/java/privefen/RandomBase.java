package privefen;

import java.util.Random;

/** A source of random numbers backed by a java.util.Random that subclasses provide. */
public abstract class RandomBase {
    public abstract Random getRandom();
}
