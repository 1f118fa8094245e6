// Stand-in for a Google Mobile Ads internal config object: its id.
package transform;

public class AdConfig {
    public final String id;

    public AdConfig(String id) {
        this.id = id;
    }
}
