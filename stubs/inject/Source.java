// Stand-in for firebase-components' Deferred: a provider that may arrive later; register (its
// whenAvailable) runs the handler once the provider is there (at once if it already is).
package inject;

public interface Source {
    void register(Callback handler);
}
