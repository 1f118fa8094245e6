// Stand-in for the token listener lambda of the Firebase Realtime Database's token providers:
// each new token is passed to the dispatcher on the executor.
package app.services;

import com.google.firebase.database.core.TokenProvider.TokenChangeListener;

import java.util.concurrent.ExecutorService;

public final class ListenerBinding {
    public final ExecutorService executor;
    public final TokenChangeListener dispatcher;

    public ListenerBinding(ExecutorService executor, TokenChangeListener dispatcher) {
        this.executor = executor;
        this.dispatcher = dispatcher;
    }

    public void onTokenChanged(String token) {
        executor.execute(() -> dispatcher.onTokenChange(token));
    }
}
