package measurement;

/** Stand-in for Firebase measurement (not served): hands the app id back through a BlockingResult. */
public final class GmpAppIdTask implements Runnable {
    public final AppMeasurementImpl service;
    public final BlockingResult result;

    public GmpAppIdTask(AppMeasurementImpl service, BlockingResult result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        result.set(service.gmpAppId);
    }
}
