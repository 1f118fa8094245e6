// Stand-in for Dagger's DoubleCheck.lazy: wraps a provider so it is asked once, on first get();
// Guava's memoizing supplier does the work.
package dagger.internal;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import dagger.Lazy;
import factory.InstanceSource;

public final class DoubleCheck {
    private DoubleCheck() {
    }

    public static Lazy lazy(InstanceSource source) {
        Supplier<Object> value = Suppliers.memoize(source::build);
        return value::get;
    }
}
