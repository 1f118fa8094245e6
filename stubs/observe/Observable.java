// Stand-in for firebase-components' Deferred.whenAvailable: the handler runs once the provider
// is there (at once if it already is).
package observe;

public interface Observable {
    void register(Notifier handler);
}
