// Stand-in for Google Mobile Ads 19's RewardedAdCallback: a base for rewarded-ad event callbacks;
// nothing in this build calls any of them, so it declares none.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
}
