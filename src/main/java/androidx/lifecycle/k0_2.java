package androidx.lifecycle;

/** Base of the map helpers: the capacity a hash map needs to hold a number of entries. */
public class k0_2 {
    public static int g(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1 << 30) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
