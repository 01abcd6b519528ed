package coroutine.context;

import e4.b_2;
import e7.p_2;

/**
 * An element is a context holding only itself. Its key is fixed at construction and must be
 * non-null.
 */
public abstract class AbstractElement implements Context.Element {
    private final Context.Key<?> key;

    public AbstractElement(Context.Key<?> key) {
        b_2.f(key, "key");
        this.key = key;
    }

    /**
     * Adding the empty context returns this element unchanged. Otherwise the argument's elements
     * are folded onto this one, so where keys match, the argument's element replaces this one.
     */
    public Context plus(Context context) {
        b_2.f(context, "context");
        return context == EmptyContext.INSTANCE ? this :
            (Context)context.fold(this, ContextCombiner.INSTANCE);
    }

    @Override
    public Context.Key<?> getKey() {
        return key;
    }

    /**
     * A single element folds exactly once: the operation receives the initial value and this
     * element.
     */
    @Override
    public <R> R fold(R initial, p_2<? super R, ? super Context.Element, ? extends R> operation) {
        b_2.f(operation, "operation");
        return operation.b(initial, this);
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
