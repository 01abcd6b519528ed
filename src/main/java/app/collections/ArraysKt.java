/*
 * Copies source from startIndex up to, but not including, endIndex into destination at
 * destinationOffset using System.arraycopy, then returns destination.
 */
package app.collections;

import arrays.ArraysBase;
import kotlin.jvm.internal.Intrinsics;

public class ArraysKt extends ArraysBase {
    // Each set bit of mask replaces one optional argument with its default value.
    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        // Mask value 2 resets the offset, 4 the start and 8 the end, and bit 1 is never checked.
        // With mask 14 all three take their defaults, and the whole source is copied to the front
        // of destination.
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = source.length;
        }
        Intrinsics.checkNotNullParameter(source, "<this>");
        // Copies endIndex minus startIndex elements, so start 2 and end 5 copy three. An
        // out-of-range span makes arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }
}
