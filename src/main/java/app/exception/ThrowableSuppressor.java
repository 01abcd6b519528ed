package app.exception;

import platform.PlatformSupport;

import support.ParameterChecks;

public class ThrowableSuppressor extends PlatformSupport {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        // Both arguments are checked first, so a null never reaches Throwable.addSuppressed.
        ParameterChecks.checkNotNull(cause, "cause");
        ParameterChecks.checkNotNull(exception, "exception");
        cause.addSuppressed(exception);
    }
}
