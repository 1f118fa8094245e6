// Stand-in for firebase-components' Deferred: a provider that may arrive later; whenAvailable runs
// the handler once the provider is there (at once if it already is). Its DeferredHandler is told
// the provider once it is there.
package com.google.firebase.inject;

public interface Deferred {
    void whenAvailable(DeferredHandler handler);

    interface DeferredHandler {
        void handle(Provider provider);
    }
}
