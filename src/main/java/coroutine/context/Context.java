/*
 * Context keyed by Key objects, in which each Element is itself a context holding only itself.
 * ElementOps gives the key-equality rules that an element's get and minusKey use, returning
 * EmptyContext.INSTANCE when an element's own key is removed.
 */
package coroutine.context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public interface Context {
    <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(Key<E> key);

    Context minusKey(Key<?> key);

    interface Key<E extends Element> {
    }

    interface Element extends Context {
        @Override
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();

        final class ElementOps {
            @SuppressWarnings("unchecked")
            public static <E extends Element> E getPolymorphicElement(Element element, Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Returns the element only when its key equals the requested key, otherwise null;
                // the unchecked cast to E rests on that key match.
                return !Intrinsics.areEqual(element.getKey(), key) ? null : (E) element;
            }

            public static Context minusPolymorphicKey(Element element, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }
        }
    }
}
