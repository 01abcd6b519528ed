/*
 * Key that can sit under a base key, keeping the root of its key chain in topKey along with a cast
 * function supplied by the caller.
 */
package coroutine.context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public abstract class AbstractKey<B extends Context.Element, E extends B> implements Context.Key<E> {
    public final Function1<Context.Element, E> castFunction;
    public final Context.Key<?> topKey;

    public AbstractKey(Context.Key<B> baseKey, Function1<? super Context.Element, ? extends E> castFunction) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Context.Key<?> topKey;
        this.castFunction = (Function1<Context.Element, E>)castFunction;
        // Chains collapse to their root: for K2 built on a plain K1 and K3 built on K2, both K2
        // and K3 store K1 as topKey.
        if (baseKey instanceof AbstractKey) {
            topKey = ((AbstractKey)baseKey).topKey;
        } else {
            topKey = baseKey;
        }
        this.topKey = topKey;
    }
}
