package app.init;

/**
 * Called once the ads are ready to be used.
 */
public interface ReadyCallback {
    void onReady();
}
