// Stand-in for the R8-merged Deferred handlers of the Firebase Realtime Database's token
// providers (kind 14 auth, kind 15 App Check): the provided component is kept in the owner.
package observe;

import app.services.DeferredValue;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

public final class Notifier implements DeferredHandler {
    public final Object owner;

    /** Both kinds keep the component the same way. */
    public Notifier(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void handle(Provider provider) {
        ((DeferredValue) owner).value.set(provider.get());
    }
}
