/*
 * Adds no members; it keeps RewardedAdCallback's inherited behaviour.
 */
package ads;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

public final class RewardedCallback extends RewardedAdCallback {
}
