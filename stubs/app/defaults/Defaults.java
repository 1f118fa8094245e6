// Stand-in for an unidentified library's defaults object, of which only the factory is named: a
// map of default values by key, empty when created.
package app.defaults;

import java.util.HashMap;
import java.util.Map;

public final class Defaults {
    public final Map<String, Object> values = new HashMap<>();

    public static Defaults create() {
        return new Defaults();
    }
}
