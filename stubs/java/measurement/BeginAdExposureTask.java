package measurement;

/** Stand-in for Firebase measurement (not served): begins an ad unit's exposure; the service keeps it in its accepted list. */
public final class BeginAdExposureTask implements Runnable {
    public final AppMeasurementImpl service;
    public final String adUnitId;

    public BeginAdExposureTask(AppMeasurementImpl service, String adUnitId) {
        this.service = service;
        this.adUnitId = adUnitId;
    }

    @Override
    public void run() {
    }
}
