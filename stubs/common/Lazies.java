// Stand-in for Dagger's DoubleCheck.lazy: wraps a provider so it is asked once, on first get();
// Guava's memoizing supplier does the work.
package common;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import component.LazyValue;
import factory.InstanceSource;

public final class Lazies {
    private Lazies() {
    }

    public static LazyValue lazy(InstanceSource source) {
        Supplier<Object> value = Suppliers.memoize(source::build);
        return value::get;
    }
}
