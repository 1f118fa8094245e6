/*
 * Optional that always holds its reference: get returns it and isPresent returns true.
 */
package supplier;

/**
 * a.k.a. Present Optional.
 */
public final class Present<
    /**
     * The referenced value type.
     */
    T> extends Optional<T> {

  public Present(T reference) {
    this.reference = reference;
  }

  public final T reference;

  @Override
  public T get() {
    return reference;
  }

  @Override
  public boolean isPresent() {
    return true;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Present) {
      Present<?> that = (Present<?>) obj;
      // Uses the reference's own equals; only another Present can compare equal.
      return reference.equals(that.reference);
    }

    return false;
  }

  @Override
  public int hashCode() {
    // Adds a fixed offset to the reference's hash code.
    return 0x598df91c + reference.hashCode();
  }

  @Override
  public String toString() {
    return "Optional.of(" + reference  + ")";
  }
}
