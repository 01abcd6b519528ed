/*
 * Orders AppInfo objects by their system flag, putting non-system apps (false) before system apps
 * (true).
 */
package app;

import java.util.Comparator;

public final class SystemFirstComparator implements Comparator {
    public static final SystemFirstComparator instance = new SystemFirstComparator();

    @Override
    public final int compare(Object object, Object object2) {
        return Boolean.compare(((AppInfo) object).system, ((AppInfo) object2).system);
    }
}
