// Stand-in for App Check's DefaultFirebaseAppCheck: its token listeners, the refresh manager and
// the cached token.
package com.google.firebase.appcheck.internal;

import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultFirebaseAppCheck implements InteropAppCheckTokenProvider {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    public final List<Object> internalListeners = new CopyOnWriteArrayList<>();
    public final TokenRefreshManager refreshManager;
    public AppCheckToken cachedToken;

    public DefaultFirebaseAppCheck(TokenRefreshManager refreshManager) {
        this.refreshManager = refreshManager;
    }
}
