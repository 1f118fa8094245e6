package supplier;

import com.google.common.base.Supplier;

import java.io.Serializable;

/**
 * A thread-safe memoize supplier.
 */
public final class MemoizedSupplier<T> implements Supplier<T>, Serializable {

  public final Supplier<T> delegate;

  /**
   * Both cache fields are transient, so a deserialized copy starts uninitialized and calls the
   * delegate again on first get.
   */
  public transient volatile boolean initialized;
  // "value" does not need to be volatile; visibility piggy-backs
  // on volatile read of "initialized".
  public transient T value;

  public MemoizedSupplier(Supplier<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public T get() {
    // A 2-field variant of Double Checked Locking.
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          value = delegate.get();
          // Set after value, so a reader that sees true also sees the value.
          initialized = true;

          return value;
        }
      }
    }

    return value;
  }

  @Override
  public String toString() {
    return "Suppliers.memoize("
        + (initialized ? ("<supplier that returned "  + value + ">") : delegate)
        + ")";
  }

}
