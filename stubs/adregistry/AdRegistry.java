// Stand-in for Unity Ads' SCAR ad registry: loaded ads by placement id.
package adregistry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdRegistry {
    public final Map<String, Object> ads = new ConcurrentHashMap<>();
}
