package coroutine.context;

import e4.b_2;
import e7.l_2;

/**
 * Key for a subtype of a base element. topKey always holds the root of the key chain, never an
 * intermediate AbstractKey.
 */
public abstract class AbstractKey<B extends Context.Element, E extends B> implements Context.Key<E> {
    public final l_2<Context.Element, E> castFunction;
    public final Context.Key<?> topKey;

    public AbstractKey(Context.Key<B> baseKey, l_2<? super Context.Element, ? extends E> castFunction) {
        b_2.f(baseKey, "baseKey");
        Context.Key<?> topKey;
        this.castFunction = (l_2<Context.Element, E>)castFunction;
        // Because of this flattening, a key derived from a derived key still records the original
        // base key.
        if (baseKey instanceof AbstractKey) {
            topKey = ((AbstractKey)baseKey).topKey;
        } else {
            topKey = baseKey;
        }
        this.topKey = topKey;
    }
}
