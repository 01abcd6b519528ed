package measurement;

/** Stand-in for Firebase measurement (not served): hands the app instance id back through a BlockingResult. */
public final class AppInstanceIdTask implements Runnable {
    public final AppMeasurementImpl service;
    public final BlockingResult result;

    public AppInstanceIdTask(AppMeasurementImpl service, BlockingResult result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        result.set(service.appInstanceId);
    }
}
