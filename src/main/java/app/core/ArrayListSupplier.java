package app.core;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Supplies a new {@link ArrayList} with an initial capacity of two.
 */
public final class ArrayListSupplier implements Serializable, ValueSupplier {

	@Override
	public final Object get() {

		// A new list on every call, so callers never share one.
		return new ArrayList(2);
	}
}
