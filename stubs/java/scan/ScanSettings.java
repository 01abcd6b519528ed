package scan;

/** Stand-in for a Firebase component (not served) that the app's component factory builds: one of the settings registered for the service. */
public interface ScanSettings {
}
