/*
 * Fold operation used by AbstractElement.plus: given the context built so far and the next
 * element, it returns a context with that element added. Any element already under the same key is
 * dropped first, and an element under IndexedElement.IndexKey is kept outermost.
 */
package coroutine.context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ContextCombiner extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final ContextCombiner INSTANCE = new ContextCombiner();

    private ContextCombiner() {
        super(2);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Context acc = (Context) obj;
        Context.Element element = (Context.Element) obj2;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(element, "element");

        Context left = acc.minusKey(element.getKey());
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        // The accumulated context held only an element with this key, so the new element stands
        // alone.
        if (left == emptyContext) {
            return element;
        }
        Context.Element element2 = left.get(IndexedElement.IndexKey.INSTANCE);
        if (element2 == null) {
            return new CombinedContext(left, element);
        }
        // keep the indexed element outermost
        Context minusKey = left.minusKey(IndexedElement.IndexKey.INSTANCE);
        if (minusKey == emptyContext) {
            // Example: left is the indexed element alone and element is B, so the result is
            // CombinedContext(B, indexed element).
            return new CombinedContext(element, element2);
        }
        return new CombinedContext(new CombinedContext(minusKey, element), element2);
    }
}
