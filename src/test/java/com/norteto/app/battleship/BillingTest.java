/*
 * Tests the remove-ads purchase through the launcher's billing client. A refused purchase leaves
 * the banner and the preference untouched, while a granted one hides the banner on every screen
 * and stops the game-over interstitial. Each test first closes the dialog that asks for the store
 * install, which shows because the host's install does not come from the store.
 */
package com.norteto.app.battleship;

import static com.norteto.app.battleship.AdsTest.find;
import static com.norteto.app.battleship.AdsTest.log;
import static com.norteto.app.battleship.AdsTest.menuStage;
import static com.norteto.app.battleship.AdsTest.tap;
import static com.norteto.app.battleship.AdsTest.toMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.battleship.BattleScreen;
import app.battleship.GameOverScreen;
import app.battleship.LauncherGame;
import app.battleship.MainMenuScreen;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /** Closes the "support genuine" dialog the host's install shows (its button opens the store). */
    static Intent closeGenuineDialog(Host host) {
        LauncherGame game = host.launcher.game;
        assertFalse("not installed from the store", host.launcher.isGenuine());
        assertNotNull(find(menuStage(host), game.bundle.get("support_genuine")));
        tap(host, find(menuStage(host), game.bundle.get("yes")));
        host.waitSeconds(1);
        assertNull("the dialog closed", find(menuStage(host), game.bundle.get("support_genuine")));
        // The dialog's button starts a store activity, and its intent is returned for the caller
        // to check.
        return Shadows.shadowOf(host.launcher).getNextStartedActivity();
    }

    static void tapRemoveAds(Host host) {
        tap(host, ((MainMenuScreen) host.screen()).removeAdButton);
        // Half a second lets the purchase flow's result arrive before the caller checks it.
        host.waitSeconds(0.5f);
    }

    @Test
    public void genuineDialogOpensTheStoreThenTheRefusedPurchaseLeavesAdsOn() {
        Host host = toMenu();
        Intent store = closeGenuineDialog(host);
        // The store intent is a view action on the app's listing.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.norteto.app.battleship", store.getDataString());

        tapRemoveAds(host);
        // The refused purchase is only logged, with its response code and reason.
        assertTrue(log().contains("BillingManager: Purchase not made (response 1): User canceled"));
        assertFalse(host.launcher.getPreferences(LauncherGame.PREFERENCES_NAME).getBoolean("isAdsRemoved", false));
        assertNull("the menu does not say ads are removed", find(menuStage(host), host.launcher.game.bundle.get("ads_removed")));
        assertEquals(View.VISIBLE, host.launcher.bannerAd.getVisibility());
    }

    @Test
    public void grantedPurchaseRemovesBannerAndInterstitial() {
        Host host = toMenu();
        LauncherGame game = host.launcher.game;
        closeGenuineDialog(host);
        assertEquals(View.VISIBLE, host.launcher.bannerAd.getVisibility());
        ((b0.b_2) game.billingHelper.client).grantPurchase("ad_remove");
        // The purchase is granted directly on the billing client, then half a second lets the
        // launcher react.
        host.waitSeconds(0.5f);
        assertTrue(host.launcher.isAdsRemoved());
        assertEquals(View.GONE, host.launcher.bannerAd.getVisibility());
        // With ads already removed, the remove-ads button brings up the ads-removed notice
        // instead.
        tapRemoveAds(host);
        assertNotNull("the menu says ads are removed", find(menuStage(host), game.bundle.get("ads_removed")));

        tap(host, find(menuStage(host), game.bundle.get("single_player")));
        host.waitSeconds(1);
        ((BattleScreen) host.screen()).onGameComplete(false);
        // A loss also leads to the game-over screen, the point where AdsTest saw the interstitial
        // show.
        host.waitSeconds(1);
        assertTrue(host.screen() instanceof GameOverScreen);
        // With ads removed, reaching game over shows no interstitial.
        assertFalse(log().contains("InterstitialAd: interstitial shown (ad unit interstitial)"));
        tap(host, find(((GameOverScreen) host.screen()).stage.getRoot(), game.bundle.get("main_page")));
        host.waitSeconds(1);
        assertTrue(host.screen() instanceof MainMenuScreen);
        assertEquals("no banner on the menu again", View.GONE, host.launcher.bannerAd.getVisibility());
    }
}
