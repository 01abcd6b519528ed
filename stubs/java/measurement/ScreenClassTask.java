package measurement;

/** Stand-in for Firebase measurement (not served): hands the current screen class back through a BlockingResult. */
public final class ScreenClassTask implements Runnable {
    public final AppMeasurementImpl service;
    public final BlockingResult result;

    public ScreenClassTask(AppMeasurementImpl service, BlockingResult result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        result.set(service.currentScreenClass);
    }
}
