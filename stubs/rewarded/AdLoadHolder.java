// Stand-in for Unity Ads' ScarRewardedAdListener (SCAR adapter, Google Mobile Ads 20+): the
// wrapper told of ad events, the full-screen callback given to the loaded ad, the holder the ad
// is stored in and the load listener.
package rewarded;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.unity3d.scar.adapter.common.IScarAdListenerWrapper;

import adapter.AdLoadCallback;

public class AdLoadHolder {
    public final IScarAdListenerWrapper listener;
    public final ScarRewardedAd adHolder;
    public FullScreenContentCallback fullScreenCallback;
    public AdLoadCallback loadCallback;

    public AdLoadHolder(IScarAdListenerWrapper listener, ScarRewardedAd adHolder) {
        this.listener = listener;
        this.adHolder = adHolder;
    }
}
