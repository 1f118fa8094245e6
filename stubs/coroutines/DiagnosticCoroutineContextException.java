// Stand-in for kotlinx-coroutines' DiagnosticCoroutineContextException (internal): attached as a
// suppressed exception so an uncaught coroutine failure names its context.
package coroutines;

import kotlin.coroutines.CoroutineContext;

public final class DiagnosticCoroutineContextException extends RuntimeException {
    public final transient CoroutineContext context;

    public DiagnosticCoroutineContextException(CoroutineContext context) {
        // Here getMessage() gives the context; in kotlinx-coroutines only getLocalizedMessage()
        // does.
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
