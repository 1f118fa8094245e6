/*
 * Supplier that returns the same instance on every get, with equality, hashing and text all based
 * on that instance.
 */
package supplier;

import com.google.common.base.Objects;
import com.google.common.base.Supplier;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A {@link Supplier} that supplies a single given constant.
 */
public final class ConstantSupplier<T> implements Supplier<T>, Serializable {

  public ConstantSupplier(T instance) {
    this.instance = instance;
  }

  public final T instance;

  @Override
  public boolean equals(Object obj) {
    // Uses Objects.equal, so two suppliers of null are equal; objects of any other type never are.
    if (obj instanceof ConstantSupplier) {
      ConstantSupplier<?> that = (ConstantSupplier<?>) obj;

      return Objects.equal(instance, that.instance);
    }

    return false;
  }

  @Override
  public T get() {
    return instance;
  }

  @Override
  public int hashCode() {
    // Hashes a one-element array, so a null instance hashes without error, consistent with equals.
    return Arrays.hashCode(new Object[]{instance});
  }

  @Override
  public String toString() {
    // The instance's own string form is embedded, or "null".
    return "Suppliers.ofInstance(" + instance  + ")";
  }

}
