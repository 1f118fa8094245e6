// Stand-in for Dagger's DoubleCheck.lazy: wraps a provider so it is asked once, on first get().
package common;

import component.LazyValue;
import factory.InstanceSource;

public final class Lazies {
    private Lazies() {
    }

    public static LazyValue lazy(InstanceSource source) {
        return new LazyValue() {
            private volatile boolean made;
            private Object value;

            @Override
            public Object get() {
                if (!made) {
                    synchronized (this) {
                        if (!made) {
                            value = source.build();
                            made = true;
                        }
                    }
                }
                return value;
            }
        };
    }
}
