// Stand-in for Dagger's ProviderOfLazy: every build() gives the same Lazy.
package dagger.internal;

import factory.InstanceSource;

import dagger.Lazy;

public final class ProviderOfLazy implements InstanceSource {
    private final Lazy lazy;

    public ProviderOfLazy(Lazy lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object build() {
        // Dagger's ProviderOfLazy makes a new Lazy on each get() instead.
        return lazy;
    }
}
