// Stand-in for App Check's TokenRefreshManager: refreshes run while there are listeners and auto
// refresh is on.
package tokens;

public class RefreshManager {
    public final Timer timer;
    public int listenerCount;
    public long nextRefreshTime;
    public boolean autoRefreshEnabled;

    public RefreshManager(Timer timer) {
        this.timer = timer;
    }

    public boolean shouldSchedule() {
        return autoRefreshEnabled && listenerCount > 0;
    }
}
