package coroutine.context;

import e4.b_2;
import e7.p_2;

import java.io.Serializable;

/**
 * Singleton. plus and the combiner compare against INSTANCE with ==, so a second instance would
 * not be treated as empty.
 */
public final class EmptyContext implements Context, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    /**
     * There is nothing to fold, so the initial value comes back untouched.
     */
    @Override
    public final <R> R fold(R initial, p_2<? super R, ? super Element, ? extends R> operation) {
        return initial;
    }

    /**
     * Every key misses, but the key must still be non-null.
     */
    @Override
    public final <E extends Element> E get(Key<E> key) {
        b_2.f(key, "key");
        return null;
    }

    @Override
    public final Context minusKey(Key<?> key) {
        b_2.f(key, "key");
        return this;
    }
}
