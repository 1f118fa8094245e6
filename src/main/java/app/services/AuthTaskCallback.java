/*
 * Wraps a token change listener with its executor in a ListenerBinding, attaches it to the token
 * source the deferred provider yields, then updates that source's refresh bookkeeping. Both
 * branches count the listeners after the add. They start background refreshing when the count
 * leaves zero, stop it when it reaches zero, and then store the new count. The App Check branch
 * also hands an already cached token straight to the listener through the executor.
 */
package app.services;

import com.google.firebase.database.core.TokenProvider.TokenChangeListener;

import com.google.android.gms.common.internal.Preconditions;

import executors.ExecutorWrapper;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

import com.applovin.impl.adview.MergedRunnable;
import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.ExecutorService;

import com.google.firebase.FirebaseApp;

import com.google.firebase.appcheck.AppCheckToken;

import com.google.firebase.appcheck.internal.DefaultAppCheckToken;
import com.google.firebase.appcheck.internal.TokenRefreshManager;
import com.google.firebase.appcheck.internal.DefaultAppCheckTokenResult;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.appcheck.internal.DefaultTokenRefresher;

import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;

import com.google.firebase.auth.internal.InternalAuthProvider;
import session.DelayedRunner;
import session.Refresher;

/**
 * Registers the dispatcher once the provider can supply a component. Mode 0 treats it as a
 * DefaultFirebaseAppCheck; every other mode treats it as FirebaseAuth.
 */
public final class AuthTaskCallback implements DeferredHandler {
    public final int mode;
    public final ExecutorService executor;
    public final TokenChangeListener listener;

    public AuthTaskCallback(ExecutorWrapper executorWrapper, TokenChangeListener dispatcher, int mode) {
        this.mode = mode;
        this.executor = executorWrapper;
        this.listener = dispatcher;
    }

    @Override
    public void handle(Provider provider) {
        switch (this.mode) {
            case 0: {
                ExecutorService executor = this.executor;
                TokenChangeListener listener = this.listener;
                // The component is cast first to the interop interface and then to
                // DefaultFirebaseAppCheck, whose fields are read directly below.
                InteropAppCheckTokenProvider component = (InteropAppCheckTokenProvider) provider.get();
                ListenerBinding binding = new ListenerBinding(executor, listener);
                DefaultFirebaseAppCheck scheduler = (DefaultFirebaseAppCheck) component;
                scheduler.listeners.add(binding);
                TokenRefreshManager manager = scheduler.refreshManager;
                int size = scheduler.listeners.size();
                // Public and internal listeners both count toward refreshing, e.g. 1 public plus 2
                // internal gives a total of 3.
                int total = scheduler.internalListeners.size() + size;
                // Scheduling happens only on the move away from zero listeners. With a nonzero
                // earlier count, the timer is left as it is.
                if (manager.listenerCount == 0 && total > 0) {
                    manager.listenerCount = total;
                    if (manager.shouldSchedule()) {
                        DefaultTokenRefresher timer = manager.timer;
                        long nextRefresh = manager.nextRefreshTime;
                        // The delay is the stored next refresh time minus now, so a refresh time
                        // that has already passed gives a negative delay.
                        timer.schedule(nextRefresh - System.currentTimeMillis());
                    }
                } else if (manager.listenerCount > 0 && total == 0) {
                    manager.timer.cancel();
                }
                // Written on every path, so the next call compares against the current total.
                manager.listenerCount = total;
                AppCheckToken token = scheduler.cachedToken;
                if (token != null) {
                    DefaultAppCheckToken cached = (DefaultAppCheckToken) token;
                    // Expiry is receipt time plus lifetime. For example, a token received at
                    // 1,000,000 ms with lifetime 3,600,000 expires at 4,600,000, so at 4,400,000
                    // only 200,000 ms remain and nothing is delivered.
                    long expiresAt = cached.receivedAt + cached.expiresIn;
                    // Only while the cached token stays valid for more than five minutes
                    if (expiresAt - System.currentTimeMillis() > 300000L) {
                        DefaultAppCheckTokenResult result = DefaultAppCheckTokenResult.from(scheduler.cachedToken);
                        // The listener gets the cached token on the executor, not on the calling
                        // thread.
                        executor.execute(new MergedRunnable(26, listener, result));
                    }
                }
                return;
            }
            default: {
                ExecutorService executor = this.executor;
                TokenChangeListener listener = this.listener;
                InternalAuthProvider component = (InternalAuthProvider) provider.get();
                ListenerBinding binding = new ListenerBinding(executor, listener);
                FirebaseAuth auth = (FirebaseAuth) component;
                auth.idTokenListeners.add(binding);
                Refresher refresher;
                // The refresher is created lazily under the auth lock so concurrent handlers share
                // one instance. The listener list itself is updated outside this lock.
                synchronized (auth) {
                    if (auth.tokenRefresher == null) {
                        FirebaseApp app = auth.app;
                        Preconditions.checkNotNull(app);
                        auth.tokenRefresher = new Refresher(app);
                    }
                    refresher = auth.tokenRefresher;
                }
                int size = auth.idTokenListeners.size();
                // Same rule as the App Check branch, except that a cancelled refresher is not
                // rescheduled.
                if (size > 0 && refresher.listenerCount == 0) {
                    refresher.listenerCount = size;
                    if (refresher.listenerCount > 0 && !refresher.cancelled) {
                        refresher.runner.schedule();
                    }
                } else if (size == 0 && refresher.listenerCount != 0) {
                    DelayedRunner runner = refresher.runner;
                    // Stopping means removing the runner's pending task from its handler.
                    runner.handler.removeCallbacks(runner.task);
                }
                refresher.listenerCount = size;
                return;
            }
        }
    }
}
