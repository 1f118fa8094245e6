// Stand-in for firebase-components' Deferred.DeferredHandler: told the provider once it is there.
package inject;

public interface Callback {
    void complete(Provider provider);
}
