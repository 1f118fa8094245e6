// Stand-in for the core object of a Dagger-built library service (AssembledService's first part).
package component;

public interface ServiceCore {
}
