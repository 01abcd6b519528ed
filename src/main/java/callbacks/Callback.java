package callbacks;

/** The callback a ValueCallback is given. */
public interface Callback {
}
