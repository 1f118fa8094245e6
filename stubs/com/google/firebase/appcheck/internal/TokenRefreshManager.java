// Stand-in for App Check's TokenRefreshManager: refreshes run while there are listeners and auto
// refresh is on.
package com.google.firebase.appcheck.internal;

public class TokenRefreshManager {
    public final DefaultTokenRefresher timer;
    public int listenerCount;
    public long nextRefreshTime;
    public boolean autoRefreshEnabled;

    public TokenRefreshManager(DefaultTokenRefresher timer) {
        this.timer = timer;
    }

    public boolean shouldSchedule() {
        return autoRefreshEnabled && listenerCount > 0;
    }
}
