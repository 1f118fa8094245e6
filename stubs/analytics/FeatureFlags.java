// Stand-in for the measurement SDK's feature flag constants.
package analytics;

public final class FeatureFlags {
    /** Whether int and long arrays in event bundles are persisted. */
    public static final FeatureFlag BUNDLE_ARRAYS = new FeatureFlag("measurement.bundle_arrays", false);

    private FeatureFlags() {
    }
}
