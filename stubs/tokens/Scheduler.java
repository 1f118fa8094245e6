// Stand-in for App Check's DefaultFirebaseAppCheck: its token listeners, the refresh manager and
// the cached token.
package tokens;

import components.Component;

import credentials.Credential;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Scheduler implements Component {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    public final List<Object> internalListeners = new CopyOnWriteArrayList<>();
    public final RefreshManager refreshManager;
    public Credential cachedToken;

    public Scheduler(RefreshManager refreshManager) {
        this.refreshManager = refreshManager;
    }
}
