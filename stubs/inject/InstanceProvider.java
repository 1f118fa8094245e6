// Stand-in for javax.inject.Provider: get() gives an instance.
package inject;

public interface InstanceProvider {
    Object get();
}
