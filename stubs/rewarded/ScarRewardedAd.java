// Stand-in for Unity Ads' ScarRewardedAd (SCAR adapter, Google Mobile Ads 20+): holds the loaded
// rewarded ad.
package rewarded;

import com.google.android.gms.ads.rewarded.RewardedAd;

public class ScarRewardedAd {
    public RewardedAd rewardedAd;
}
