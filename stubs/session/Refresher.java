// Stand-in for Firebase Auth's id-token refresher: counts the token listeners and owns the
// delayed refresh.
package session;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.firebase.FirebaseApp;

public class Refresher {
    public final FirebaseApp app;
    public final DelayedRunner runner;
    public int listenerCount;
    public boolean cancelled;
    /** How many refreshes came due. */
    public int refreshesDue;

    public Refresher(FirebaseApp app) {
        this.app = app;
        HandlerThread thread = new HandlerThread("TokenRefresher");
        thread.setDaemon(true);
        thread.start();
        // Fetching a new id token is the auth backend's work, which this build has no connection
        // to, so the scheduled run only marks that a refresh was due.
        this.runner = new DelayedRunner(new Handler(thread.getLooper()), () -> refreshesDue++, 300000L);
    }
}
