// Stand-in for Unity Ads' IScarAdListenerWrapper (SCAR adapter): receives an ad's events.
package com.unity3d.scar.adapter.common;

public interface IScarAdListenerWrapper {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();
}
