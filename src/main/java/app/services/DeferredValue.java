/*
 * Holds a token source and an AtomicReference that starts empty. It registers a Notifier on the
 * deferred source, which runs once the source becomes available.
 */
package app.services;

import observe.Notifier;
import com.google.firebase.inject.Deferred;

import com.google.firebase.database.core.TokenProvider;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredValue implements TokenProvider {
    public final int kind;
    public final Deferred source;
    public final AtomicReference value;

    public DeferredValue(Deferred source, int kind) {
        this.kind = kind;
        // Kind 1 registers the Notifier with tag 15, and every other kind uses tag 14.
        if (kind != 1) {
            this.source = source;
            this.value = new AtomicReference();
            source.whenAvailable(new Notifier(this, 14));
            return;
        }
        this.source = source;
        this.value = new AtomicReference();
        source.whenAvailable(new Notifier(this, 15));
    }
}
