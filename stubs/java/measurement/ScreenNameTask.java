package measurement;

/** Stand-in for Firebase measurement (not served): hands the current screen name back through a BlockingResult. */
public final class ScreenNameTask implements Runnable {
    public final AppMeasurementImpl service;
    public final BlockingResult result;

    public ScreenNameTask(AppMeasurementImpl service, BlockingResult result) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        result.set(service.currentScreenName);
    }
}
