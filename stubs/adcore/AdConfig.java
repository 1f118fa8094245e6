// Stand-in for Unity Ads' ScarAdMetadata (a second SCAR adapter version): the placement id an ad
// is stored under.
package adcore;

public class AdConfig {
    public final String key;

    public AdConfig(String key) {
        this.key = key;
    }
}
