// Stand-in for the measurement SDK's state holder: the SDK's preferences, its logger and config.
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

public final class MeasurementState {
    private final SharedPreferences preferences;
    private final MeasurementLogger logger = new MeasurementLogger();
    private final MeasurementConfig config;

    public MeasurementState(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        this.config = new MeasurementConfig(preferences);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public MeasurementLogger logger() {
        return logger;
    }

    public MeasurementConfig getConfig() {
        return config;
    }
}
