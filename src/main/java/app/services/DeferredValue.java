package app.services;

import observe.Notifier;
import inject.Source;

import dispatch.ValueProvider;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredValue implements ValueProvider {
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
            source.register(new Notifier(this, 14));
            return;
        }
        this.source = source;
        this.value = new AtomicReference();
        source.register(new Notifier(this, 15));
    }
}
