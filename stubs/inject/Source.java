// Stand-in for firebase-components' Deferred: a provider that may arrive later.
package inject;

public interface Source {
}
