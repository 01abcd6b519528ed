/*
 * Element type whose IndexKey singleton ContextCombiner looks up to keep such an element
 * outermost.
 */
package coroutine.context;

public interface IndexedElement extends Context.Element {
    int DEFAULT_VALUE = initDefaultValue();

    static int initDefaultValue() {
        return 0;
    }

    final class IndexKey implements Context.Key<IndexedElement> {
        public static final IndexKey INSTANCE = new IndexKey();
    }
}
