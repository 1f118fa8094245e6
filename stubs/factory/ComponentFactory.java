// Stand-in for Dagger's Factory: a provider generated for one component.
package factory;

public interface ComponentFactory extends InstanceSource {
}
