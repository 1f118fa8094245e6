// Stand-in for Unity Ads' IScarLoadListener (SCAR adapter): told when an ad has loaded.
package adapter;

public interface AdLoadCallback {
    void onAdLoaded();
}
