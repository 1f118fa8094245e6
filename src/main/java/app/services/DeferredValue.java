package app.services;

import observe.Notifier;
import inject.Source;

import com.google.firebase.database.core.TokenProvider;

import inject.Source;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredValue implements TokenProvider {
    public final int kind;
    public final Source source;
    public final AtomicReference value;

    /**
     * The value starts empty. Kind 1 registers a different notifier than every other kind.
     */
    public DeferredValue(Source source, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.source = source;
            this.value = new AtomicReference();
            ((Source) source).register(new Notifier(this, 14));
            return;
        }
        this.source = source;
        this.value = new AtomicReference();
        ((Source) source).register(new Notifier(this, 15));
    }
}
