/*
 * Base for a context that holds one element under a fixed key. A lone element acts as a one-item
 * context: fold applies the operation once to it, while get and minusKey compare keys through
 * Context.Element.ElementOps. plus merges another context into this one by folding that context's
 * elements through ContextCombiner.
 */
package coroutine.context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public abstract class AbstractElement implements Context.Element {
    /**
     * Compared by equality in get and minusKey; the constructor rejects null.
     */
    private final Context.Key<?> key;

    public AbstractElement(Context.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    public Context plus(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // An empty argument returns this unchanged. Otherwise each element of the argument is
        // added on top of this one, so on a key clash the argument's element replaces this one.
        return context == EmptyContext.INSTANCE ? this :
            (Context)context.fold(this, ContextCombiner.INSTANCE);
    }

    @Override
    public Context.Key<?> getKey() {
        return key;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Context.Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override
    public <E extends Context.Element> E get(Context.Key<E> key) {
        return Context.Element.ElementOps.getPolymorphicElement(this, key);
    }

    @Override
    public Context minusKey(Context.Key<?> key) {
        return Context.Element.ElementOps.minusPolymorphicKey(this, key);
    }
}
