// Stand-in for Dagger's Lazy: a value made on the first get() and kept.
package dagger;

/**
 * Not generic, unlike Dagger's Lazy<T>.
 */
public interface Lazy {
    Object get();
}
