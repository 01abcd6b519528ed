package coroutine.context;

import e4.b_2;
import e7.p_2;

public interface Context {
    <R> R fold(R initial, p_2<? super R, ? super Element, ? extends R> operation);

    <E extends Element> E get(Key<E> key);

    /**
     * The result may be EmptyContext.INSTANCE, and callers compare it against that instance by
     * identity.
     */
    Context minusKey(Key<?> key);

    interface Key<E extends Element> {
    }

    interface Element extends Context {
        @Override
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();

        final class ElementOps {
            /**
             * An element answers only for its own key and returns null for any other.
             */
            @SuppressWarnings("unchecked")
            public static <E extends Element> E getPolymorphicElement(Element element, Key<E> key) {
                b_2.f(key, "key");
                return !b_2.b(element.getKey(), key) ? null : (E) element;
            }

            /**
             * Removing the element's own key leaves the empty singleton. Any other key leaves the
             * element unchanged.
             */
            public static Context minusPolymorphicKey(Element element, Key<?> key) {
                b_2.f(key, "key");
                return b_2.b(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }
        }
    }
}
