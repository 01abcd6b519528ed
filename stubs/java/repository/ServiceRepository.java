package repository;

/** Stand-in for a Firebase component (not served) that the app's component factory builds: the repository the service reaches through a provider. */
public interface ServiceRepository {
}
