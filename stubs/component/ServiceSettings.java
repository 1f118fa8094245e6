// Stand-in for the settings of a Dagger-built library service (AssembledService's third part).
package component;

public interface ServiceSettings {
}
