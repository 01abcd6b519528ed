/*
 * Builds a Map from a collection of kotlin.Pair values. Empty input gives the shared EmptyMap and
 * one pair gives an immutable singleton map. Two or more pairs go through putPairs into a
 * LinkedHashMap that keeps insertion order.
 */
package app.collections;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MapsKt {
    public static final Map toMap(Iterable iterable) {
        Map map;
        // These casts assume a Collection, a List in the one-pair case and an ArrayList in
        // putPairs; any other Iterable throws ClassCastException.
        int size = ((Collection) iterable).size();
        if (size == 0) {
            map = EmptyMap.INSTANCE;
        } else if (size != 1) {
            // Kotlin's mapCapacity turns the element count into an initial capacity large enough
            // that filling the map does not force a resize.
            LinkedHashMap linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(((Collection) iterable).size()));
            putPairs(iterable, linkedHashMap);
            map = linkedHashMap;
        } else {
            Pair pair = (Pair) ((List) iterable).get(0);
            Intrinsics.checkNotNullParameter(pair, "pair");
            map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
            Intrinsics.checkNotNullExpressionValue(map, "singletonMap(pair.first, pair.second)");
        }
        return map;
    }

    /**
     * Puts each pair's first as the key and its second as the value, in iteration order, so a
     * repeated key keeps its last value: (a,1) then (a,2) leaves a=2. Returns the same map it was
     * given.
     */
    public static final Map putPairs(Iterable iterable, Map map) {
        Iterator it = ((ArrayList) iterable).iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
