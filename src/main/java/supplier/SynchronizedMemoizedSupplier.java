package supplier;

import com.google.common.base.Supplier;

import java.util.Objects;

/**
 * A memoizing {@link Supplier} that drops its delegate once the value is computed.
 */
public final class SynchronizedMemoizedSupplier<T> implements Supplier<T> {

  public volatile Supplier<T> delegate;

  public volatile boolean initialized;
  // "value" does not need to be volatile; visibility piggy-backs
  // on volatile read of "initialized".
  public T value;

  @Override
  public T get() {
    // A 2-field variant of Double Checked Locking.
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          // The delegate must be assigned before the first get; a null delegate throws
          // NullPointerException and leaves the supplier uninitialized.
          value = Objects.requireNonNull(delegate).get();
          initialized = true;
          // Prevent the instance from leaking once it is initialized.
          delegate = null;

          return value;
        }
      }
    }

    return value;
  }

  @Override
  public String toString() {
    // The delegate is read once; a null delegate is reported as the computed value.
    Object computedObject = delegate;
    if (computedObject == null) {
      computedObject = "<supplier that returned " + value + ">";
    }
    return "Suppliers.memoize(" + computedObject + ")";
  }

}
