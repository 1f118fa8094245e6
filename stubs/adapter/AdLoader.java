// Stand-in for Unity Ads' IScarAd (SCAR adapter): an ad that can be loaded.
package adapter;

public interface AdLoader {
    void loadAd(AdLoadCallback callback);
}
