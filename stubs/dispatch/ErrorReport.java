// Stand-in for an R8-merged Runnable of the Firebase Realtime Database: kind 1 reports a token
// error to the callback.
package dispatch;

import events.Reporter;

public final class ErrorReport implements Runnable {
    public final Reporter reporter;
    public final String message;

    /** kind is the number R8 gave this role of the merged class; only kind 1 exists here. */
    public ErrorReport(Reporter reporter, String message, int kind) {
        this.reporter = reporter;
        this.message = message;
    }

    @Override
    public void run() {
        reporter.onError(message);
    }
}
