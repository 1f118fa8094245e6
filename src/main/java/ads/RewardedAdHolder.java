/*
 * Pairs a rewarded ad callback with its load callback; both start null.
 */
package ads;

public final class RewardedAdHolder {
    public RewardedCallback adCallback;
    public RewardedLoadCallback loadCallback;
}
