/*
 * Firebase component factory that builds a ScanCoordinator from the container's Context, the key
 * of its SecurityScanner, the set of ScanSettings and a lazy provider of ServiceRepository. It
 * also carries two string helpers.
 */
package app.util;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import scan.ScanCoordinator;
import scan.ScanSettings;

import repository.ServiceRepository;
import core.SecurityScanner;

public final class ServiceFactory implements ComponentFactory {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    @Override
    public final Object create(ComponentContainer componentResolver) {
        ComponentContainer container = (ComponentContainer) componentResolver;
        return new ScanCoordinator(container.get(Context.class), container.get(SecurityScanner.class).getKey(), container.setOf(ScanSettings.class), container.getProvider(ServiceRepository.class));
    }

    /**
     * Joins the parts in order, for example joinKey("scan", 3, "-", 7) gives "scan3-7".
     */
    public static String joinKey(String str, int i9, String str2, int i10) {
        return str + i9 + str2 + i10;
    }

    /**
     * Adds the three parts with no separator, for example "a", ':' and "b" add "a:b".
     */
    public static void appendAll(StringBuilder sb, String str, char c9, String str2) {
        sb.append(str);
        sb.append(c9);
        sb.append(str2);
    }
}
