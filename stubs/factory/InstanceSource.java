// Stand-in for a Dagger provider: build() gives an instance.
package factory;

public interface InstanceSource {
    Object build();
}
