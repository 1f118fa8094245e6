// Stand-in for kotlinx-coroutines' DiagnosticCoroutineContextException (internal): attached as a
// suppressed exception so an uncaught coroutine failure names its context.
package internal;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineExceptionWrapper extends RuntimeException {
    public final transient CoroutineContext context;

    public CoroutineExceptionWrapper(CoroutineContext context) {
        super(context.toString());
        this.context = context;
    }

    /** Only the context matters here, not where this was made. */
    @Override
    public synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
