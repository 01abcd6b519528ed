/*
 * Contract for an object that exposes a text label and accepts a Callback.
 */
package callbacks;

public interface ValueCallback {
    String getLabel();

    void setCallback(Callback callback);
}
