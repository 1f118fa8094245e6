// Stand-in for the measurement SDK's per-app configuration. No server configuration is fetched
// here, so a flag is on only where the app's preferences set it ("flag." + name), else it has its
// default.
package analytics;

import android.content.SharedPreferences;

public final class MeasurementConfig {
    private final SharedPreferences preferences;

    public MeasurementConfig(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** appId null means the configuration of the app itself. */
    public boolean isEnabled(String appId, FeatureFlag flag) {
        String key = appId == null ? "flag." + flag.name : "flag." + appId + "." + flag.name;
        return preferences.getBoolean(key, flag.defaultValue);
    }
}
