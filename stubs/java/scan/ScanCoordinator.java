package scan;

import android.content.Context;

import com.google.firebase.inject.Provider;

import java.util.Set;

import repository.ServiceRepository;

/** Stand-in for a Firebase component (not served) that the app's component factory builds: the service made from the app context, the app's key, its settings and a repository provider. */
public final class ScanCoordinator {
    public final Context context;
    public final String key;
    public final Set<ScanSettings> settings;
    public final Provider<ServiceRepository> repository;

    public ScanCoordinator(Context context, String key, Set<ScanSettings> settings, Provider<ServiceRepository> repository) {
        this.context = context;
        this.key = key;
        this.settings = settings;
        this.repository = repository;
    }
}
