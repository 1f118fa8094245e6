// Stand-in for a Dagger-built library service: its core, a lazily built dependency and settings.
package component;

import dagger.internal.ProviderOfLazy;

public final class AssembledService {
    public final ServiceCore core;
    public final ProviderOfLazy dependency;
    public final ServiceSettings settings;

    public AssembledService(ServiceCore core, ProviderOfLazy dependency, ServiceSettings settings) {
        this.core = core;
        this.dependency = dependency;
        this.settings = settings;
    }
}
