/*
 * Orders AppInfo objects by name, ignoring case, through one shared stateless instance; a null
 * name would throw.
 */
package app;

import java.util.Comparator;

public final class NameComparator implements Comparator {
    public static final NameComparator instance = new NameComparator();

    @Override
    public final int compare(Object object, Object object2) {
        AppInfo info = (AppInfo) object;
        AppInfo info2 = (AppInfo) object2;
        return String.CASE_INSENSITIVE_ORDER.compare(info.name, info2.name);
    }
}
