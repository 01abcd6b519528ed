/*
 * Mutating and size calls go straight to the delegate map, so this map keeps no entries of its
 * own. Every method casts this to BackedMap, so a subclass that is not a BackedMap fails with
 * ClassCastException on first use.
 */
package app.core;

import java.util.Collection;
import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * Map whose operations are passed on to the delegate of {@link BackedMap}.
 */
public abstract class ForwardingMap extends MapSupport implements Map {

	@Override
	public final void clear() {
		((BackedMap) this).delegate.clear();
	}

	@Override
	public boolean containsKey(@CheckForNull final Object key) {
		return ((BackedMap) this).delegate.containsKey(key);
	}

	@Override
	@CheckForNull
	public final Object put(final Object key, final Object value) {
		return ((BackedMap) this).delegate.put(key, value);
	}

	@Override
	public final void putAll(final Map map) {
		((BackedMap) this).delegate.putAll(map);
	}

	@Override
	@CheckForNull
	public final Object remove(@CheckForNull final Object object) {
		return ((BackedMap) this).delegate.remove(object);
	}

	@Override
	public int size() {
		// The size follows the delegate directly, so it changes whenever the delegate is changed
		// elsewhere.
		return ((BackedMap) this).delegate.size();
	}

	@Override
	public final Collection values() {
		return ((BackedMap) this).delegate.values();
	}

	public ForwardingMap() {
		super(8);
	}
}
