/*
 * Fills the platform hook for suppressed exceptions: both arguments are null-checked by name, then
 * exception is attached to cause through Throwable.addSuppressed.
 */
package app.exception;

import kotlin.internal.PlatformImplementations;

import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNull(cause, "cause");
        Intrinsics.checkNotNull(exception, "exception");
        cause.addSuppressed(exception);
    }
}
