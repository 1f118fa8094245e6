// Stand-in for the measurement SDK's service holder: its logger, which must be set up before use.
package measurement;

import analytics.MeasurementLogger;

public class ServiceRegistry {
    public final MeasurementLogger log;

    public ServiceRegistry(MeasurementLogger log) {
        this.log = log;
    }

    public static void ensureInitialized(MeasurementLogger log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
