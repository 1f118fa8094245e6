// Stand-in for Google Mobile Ads' internal flag registry: each flag's value is the one set in the
// store, else its default.
package services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();

    public final Store store = new Store();

    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    public static final class Store {
        public final Map<Flag, Object> values = new ConcurrentHashMap<>();

        public Object zza(Flag flag) {
            Object value = values.get(flag);
            return value != null ? value : flag.defaultValue;
        }
    }
}
