/*
 * Declares the ad operations the game needs, without implementing them: showing or hiding a
 * banner, and for the interstitial and each of the three rewarded ads, a loaded check, a load call
 * and a show call.
 */
package com.norteto.app.battleship.model;

public interface AdService {
    // Banner ad
    boolean isGenuine();
    void showBannerAd();
    void hideBannerAd();

    // Interstitial ad
    boolean isInterstitialLoaded();
    void loadInterstitialAd();
    void showInterstitial();

    // Rewarded ad
    boolean isAddCoinLoaded();
    void loadAddCoinRewardedAd();
    void showAddCoinRewardedAd();
    int getRewardCoinAmount();

    boolean isBoostTroopTrainingLoaded();
    void loadBoostTroopTrainingRewardedAd();
    void showBoostTroopTrainingRewardedAd(Dock dock, TroopTraining troopTraining);

    boolean isBoostFleetBuildingLoaded();
    void loadBoostFleetBuildingRewardedAd();
    void showBoostFleetBuildingRewardedAd(Dock dock, FleetInfo fleetInfo);
}
