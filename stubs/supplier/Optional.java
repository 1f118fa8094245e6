// Stand-in for Guava's Optional: its constructor is package-private, so supplier.Present cannot
// extend the real one.
package supplier;

/**
 * An immutable object that may hold a reference to another object.
 */
public abstract class Optional<T> {

    /**
     * @return the held instance; only a present Optional has one.
     */
    public abstract T get();

    /**
     * Guava's or, orNull, transform and static factories have no counterpart here.
     */
    public abstract boolean isPresent();
}
