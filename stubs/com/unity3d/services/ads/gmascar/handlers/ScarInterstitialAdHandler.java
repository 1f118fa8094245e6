// Stand-in for Unity Ads' ScarInterstitialAdHandler: receives an interstitial ad's events.
package com.unity3d.services.ads.gmascar.handlers;

import com.unity3d.scar.adapter.common.IScarAdListenerWrapper;

public interface ScarInterstitialAdHandler extends IScarAdListenerWrapper {
}
