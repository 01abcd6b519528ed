/*
 * An immutable chain of context elements: each node holds the earlier context on the left and its
 * newest element on the right. fold visits the oldest element first, get searches from the newest
 * element leftward, and minusKey rebuilds only the nodes in front of a removed element.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;

/** A context of two parts: the left context and one element added after it. */
public final class CombinedContext implements Context, Serializable {
    private final Context left;
    private final Element element;

    public CombinedContext(Context left, Element element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        // The left side is folded first, so the operation sees elements in the order they were
        // added.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        // Walks the chain in a loop instead of recursing, until the leftmost part is not a
        // CombinedContext.
        CombinedContext cur = this;
        while (true) {
            E found = cur.element.get(key);
            if (found != null) {
                return found;
            }
            if (!(cur.left instanceof CombinedContext)) {
                return cur.left.get(key);
            }
            cur = (CombinedContext) cur.left;
        }
    }

    @Override
    public Context minusKey(Key<?> key) {
        // This node's element has the key, so dropping it leaves exactly the left side.
        if (element.get(key) != null) {
            return left;
        }
        Context newLeft = left.minusKey(key);
        // Nothing was removed, so the same instance is returned.
        if (newLeft == left) {
            return this;
        }
        // If removal emptied the left side, the lone element is returned unwrapped.
        return newLeft == EmptyContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }
}
