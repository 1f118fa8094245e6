// Stand-in for a Google Analytics for Firebase (measurement) feature flag: a named switch with
// its default.
package analytics;

public final class FeatureFlag {
    public final String name;
    public final boolean defaultValue;

    public FeatureFlag(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
