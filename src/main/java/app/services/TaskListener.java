/*
 * Routes the outcome of a token task into a Handler. A success passes the token string to finish.
 * A failure either finishes with null or posts an ErrorReport carrying the exception message on
 * the handler's executor. The mode field picks how a success value is unwrapped and which failures
 * are reported.
 */
package app.services;

import events.Reporter;

import dispatch.ErrorReport;
import dispatch.Handler;

import com.google.firebase.internal.api.FirebaseNoSignedInUserException;

import com.google.firebase.FirebaseApiNotAvailableException;

import com.google.firebase.appcheck.internal.DefaultAppCheckTokenResult;

import com.google.firebase.auth.GetTokenResult;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class TaskListener implements OnSuccessListener, OnFailureListener {
    public final int mode;
    public final Handler handler;

    public TaskListener(Handler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object value) {
        switch (this.mode) {
            case 0:
                // Mode 0 expects a DefaultAppCheckTokenResult; every other mode expects a GetTokenResult.
                this.handler.finish(((DefaultAppCheckTokenResult) value).token);
                return;
            default:
                this.handler.finish(((GetTokenResult) value).value);
                return;
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch (this.mode) {
            // Mode 1 reports every failure, whatever its type.
            case 1: {
                String message = e.getMessage();
                // The executor must be a ScheduledExecutorService, or this cast throws
                // ClassCastException.
                Executor executor = (ScheduledExecutorService) this.handler.executor;
                Reporter reporter = (Reporter) this.handler.reporter;
                executor.execute(new ErrorReport(reporter, message, 1));
                return;
            }
            default:
                // For every other mode, including 0, an unavailable API or a missing signed-in
                // user finishes with a null token instead of reporting an error.
                if (!(e instanceof FirebaseApiNotAvailableException) && !(e instanceof FirebaseNoSignedInUserException)) {
                    String message = e.getMessage();
                    Executor executor = (ScheduledExecutorService) this.handler.executor;
                    Reporter reporter = (Reporter) this.handler.reporter;
                    executor.execute(new ErrorReport(reporter, message, 1));
                } else {
                    this.handler.finish(null);
                }
                return;
        }
    }
}
