// Stand-in for Dagger's Lazy: a value made on the first get() and kept.
package component;

public interface LazyValue {
    Object get();
}
