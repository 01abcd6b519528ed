/*
 * Orders permission entries by label using String.compareTo, which is case-sensitive and
 * lexicographic. A single shared INSTANCE is provided, and a null label throws.
 */
package taltedor;

import app.PermissionEntry;

import java.util.Comparator;

public final class NameComparator implements Comparator {
    public static final NameComparator INSTANCE = new NameComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        PermissionEntry permissionEntry = (PermissionEntry) obj;
        PermissionEntry permissionEntry2 = (PermissionEntry) obj2;
        return permissionEntry.label.compareTo(permissionEntry2.label);
    }
}
