/*
 * Routes rewarded-ad load results by an integer kind to one of four targets. Kind 2 treats the
 * target as an AdLoadHolder: it notifies the holder's listener, attaches its full-screen callback,
 * stores the ad and calls its load callback. Kinds 3, 4 and 5 treat the target as a launcher task.
 * They store the ad in troopTrainingAd, fleetBuildingAd or addCoinAd, with a FullScreenCallback of
 * kind 2, 3 or 4. On failure, kinds 3 to 5 clear that field, and kind 5 also zeroes
 * rewardCoinAmount. Other kinds ignore both events.
 */
package ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import adapter.AdLoadCallback;
import app.battleship.LoadFirstAdTask;
import app.battleship.LoadSecondAdTask;
import app.battleship.LoadThirdAdTask;
import rewarded.AdLoadHolder;
import rewarded.FullScreenCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback{

    /**
     * Fixed at construction; it decides both the target's cast and the launcher field that is
     * written.
     */
    public final int kind;
    public final Object target;

    public RewardedLoadCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reached only through onAdLoaded, which calls it for kinds 2 to 5 alone.
     */
    public void onLoaded(RewardedAd rewardedAd) {
        switch (kind) {
            case 2:
                AdLoadHolder holder2 = (AdLoadHolder) target;
                holder2.listener.onAdLoaded();

                // The full-screen callback is attached before the ad is stored in the ad holder.
                rewardedAd.setFullScreenContentCallback(holder2.fullScreenCallback);
                holder2.adHolder.rewardedAd = rewardedAd;
                // A null load callback is skipped, so the holder may be used without one.
                AdLoadCallback callback2 = (AdLoadCallback) holder2.loadCallback;
                if (callback2 != null) {
                    callback2.onAdLoaded();
                }
                break;
            // The ad is stored on the launcher first; it then gets a kind-2 FullScreenCallback
            // that refers back to this object.
            case 3:
                ((LoadFirstAdTask) target).launcher.troopTrainingAd = rewardedAd;
                ((AndroidApplication) Gdx.app).log("AndroidLauncher", "Ad was loaded.");
                ((LoadFirstAdTask) target).launcher.troopTrainingAd.setFullScreenContentCallback(new FullScreenCallback(this, 2));
                break;
            // Same as kind 3, but for fleetBuildingAd with a kind-3 FullScreenCallback.
            case 4:
                ((LoadSecondAdTask) target).launcher.fleetBuildingAd = rewardedAd;
                ((AndroidApplication) Gdx.app).log("AndroidLauncher", "Ad was loaded.");
                ((LoadSecondAdTask) target).launcher.fleetBuildingAd.setFullScreenContentCallback(new FullScreenCallback(this, 3));
                break;
            // In practice only kind 5 arrives here; it also stores the reward item's amount as
            // rewardCoinAmount.
            default:
                ((LoadThirdAdTask) target).launcher.addCoinAd = rewardedAd;
                ((LoadThirdAdTask) target).launcher.rewardCoinAmount = rewardedAd.getRewardItem().getAmount();
                ((AndroidApplication) Gdx.app).log("AndroidLauncher", "Ad was loaded.");
                ((LoadThirdAdTask) target).launcher.addCoinAd.setFullScreenContentCallback(new FullScreenCallback(this, 4));
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            // Kind 2 forwards the code and string only; its ad holder and load callback are left
            // as they were.
            case 2:
                AdLoadHolder holder2 = (AdLoadHolder) target;
                holder2.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            // Nulling the field drops any ad kept from an earlier successful load.
            case 3:
                ((AndroidApplication) Gdx.app).log("AndroidLauncher", loadAdError.toString());
                ((LoadFirstAdTask) target).launcher.troopTrainingAd = null;
                break;
            case 4:
                ((AndroidApplication) Gdx.app).log("AndroidLauncher", loadAdError.toString());
                ((LoadSecondAdTask) target).launcher.fleetBuildingAd = null;
                break;
            // The coin amount is zeroed together with the ad, so no reward value stays without its
            // ad.
            case 5:
                ((AndroidApplication) Gdx.app).log("AndroidLauncher", loadAdError.toString());
                ((LoadThirdAdTask) target).launcher.addCoinAd = null;
                ((LoadThirdAdTask) target).launcher.rewardCoinAmount = 0;
                break;
            default: break;
        }
    }

    /**
     * Each of kinds 2 to 5 hands the ad to onLoaded; any other kind ignores it.
     */
    @Override public void onAdLoaded(RewardedAd rewardedAd) {
        switch (this.kind) {
            case 2:
                onLoaded(rewardedAd);
                break;
            case 3:
                onLoaded(rewardedAd);
                break;
            case 4:
                onLoaded(rewardedAd);
                break;
            case 5:
                onLoaded(rewardedAd);
                break;
            default: break;
        }
    }

}
