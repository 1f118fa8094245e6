// Stand-in for Dagger's ProviderOfLazy: every build() gives the same Lazy.
package factory;

import component.LazyValue;

public final class LazyInstanceSource implements InstanceSource {
    private final LazyValue lazy;

    public LazyInstanceSource(LazyValue lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object build() {
        return lazy;
    }
}
