// Stand-in for Dagger's Factory: a provider generated for one component.
package dagger.internal;

import factory.InstanceSource;

public interface Factory extends InstanceSource {
}
