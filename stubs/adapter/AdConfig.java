// Stand-in for Unity Ads' ScarAdMetadata (SCAR adapter): the ad unit and ad response string of one ad.
package adapter;

public class AdConfig {
    private final String adUnitId;
    private final String adString;
    /** The placement id the loaded ad is stored under in the ad registry. */
    public String key;

    public AdConfig(String adUnitId, String adString) {
        this.adUnitId = adUnitId;
        this.adString = adString;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdString() {
        return adString;
    }
}
