/*
 * Tests the launcher's ads under Robolectric: consent before loading, the banner's visibility per
 * screen, the interstitial shown at game over and reloaded in the next battle, rewarded coin ads,
 * and a failed interstitial load. The static helpers reach the menu, find an actor by its text,
 * tap its centre and read the Android log as "tag: msg" lines, and BillingTest imports them.
 * Several tests set static fields on the ad and consent classes and restore them in finally, so
 * later tests start from the values they expect.
 */
package com.norteto.app.battleship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.battleship.BattleScreen;
import app.battleship.GameOverScreen;
import app.battleship.LauncherGame;
import app.battleship.MainMenuScreen;
import ads.InterstitialAdLoader;
import adapter.AdConfig;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import com.google.android.gms.ads.query.QueryInfo;

/**
 * Each test starts its own Host, and with it its own launcher activity and game.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** Starts the program and runs it until the main menu shows. */
    public static Host toMenu() {
        Host host = new Host(System.out);
        while (!(host.screen() instanceof MainMenuScreen) && host.time < 10) host.frame();
        host.waitSeconds(1);
        assertTrue(host.screen() instanceof MainMenuScreen);
        return host;
    }

    /** The actor of the stage (or its dialogs) that shows text, or null. */
    public static Actor find(Group group, String text) {
        // The search goes depth-first over children in order, so the first match wins; && binds
        // tighter than ||, so either a TextButton or a Label with exactly this text matches.
        for (Actor actor : group.getChildren()) {
            if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text)
                    || actor instanceof Label && ((Label) actor).getText().toString().equals(text)) return actor;
            // Only groups are searched below their own level, and a match deep inside an earlier
            // child beats a later sibling.
            Actor found = actor instanceof Group ? find((Group) actor, text) : null;
            if (found != null) return found;
        }
        return null;
    }

    public static void tap(Host host, Actor actor) {
        Vector2 center = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        host.tap(center.x, center.y);
    }

    public static Group menuStage(Host host) {
        return ((MainMenuScreen) host.screen()).stage.getRoot();
    }

    public static List<String> log() {
        // Each entry becomes "tag: msg", the form the assertions search for with contains and
        // indexOf.
        return ShadowLog.getLogs().stream().map(item -> item.tag + ": " + item.msg).collect(Collectors.toList());
    }

    @Test
    public void consentFormShowsWhenRequiredThenAdsLoadAndTheCoinRewardIsRead() {
        UserMessagingPlatform.reset();
        UserMessagingPlatform.updateStatus = ConsentInformation.ConsentStatus.REQUIRED;
        // Sets the reward that the loaded coin ad will report; finally puts 1 back for the other
        // tests.
        RewardedAd.rewardAmount = 7;
        try {
            Host host = toMenu();
            AndroidLauncher launcher = host.launcher;
            // Exactly one consent form was shown, and it was shown on this launcher.
            assertEquals(List.of(launcher), UserMessagingPlatform.formsShown);
            assertEquals(ConsentInformation.ConsentStatus.OBTAINED, launcher.consentInformation.getConsentStatus());
            List<String> log = log();
            int dismissed = log.indexOf("ConsentForm: consent form dismissed, consent status 3");
            // indexOf returns -1 when a line is absent, so this holds only if both lines exist and
            // the consent dismissal comes first, meaning no ad loads before consent.
            assertTrue(dismissed >= 0 && dismissed < log.indexOf("AndroidLauncher: Ad was loaded."));
            assertTrue(launcher.isInterstitialLoaded() && launcher.isBoostTroopTrainingLoaded() && launcher.isBoostFleetBuildingLoaded());
            assertTrue(launcher.isAddCoinLoaded());
            assertEquals(7, launcher.getRewardCoinAmount());
            launcher.showAddCoinRewardedAd();
            // Half a second lets the reward callback run before the log and the loaded state are
            // read.
            host.waitSeconds(0.5f);
            assertTrue(log().contains("AndroidLauncher: The user earned the reward: 7 Reward"));
            assertFalse("a shown ad is used up", launcher.isAddCoinLoaded());
        } finally {
            RewardedAd.rewardAmount = 1;
        }
    }

    @Test
    public void withoutConsentRequiredNoFormShowsAndAdsLoad() {
        UserMessagingPlatform.reset();
        UserMessagingPlatform.updateStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
        try {
            Host host = new Host(System.out);
            // Only half a second: with no form to wait on, both ads are already loaded by then.
            host.waitSeconds(0.5f);
            assertTrue(UserMessagingPlatform.formsShown.isEmpty());
            assertTrue(host.launcher.isInterstitialLoaded() && host.launcher.isAddCoinLoaded());
        } finally {
            // Puts back the status the other tests start from.
            UserMessagingPlatform.updateStatus = ConsentInformation.ConsentStatus.REQUIRED;
        }
    }

    @Test
    public void bannerOnMenuHidesInBattleInterstitialShowsAtGameOverAndLoadsInTheNextBattle() {
        // Counted before start, so only the review flows launched by this test are measured.
        int reviews = ReviewManager.reviewFlowsLaunched.size();
        Host host = toMenu();
        AndroidLauncher launcher = host.launcher;
        LauncherGame game = launcher.game;
        assertEquals(View.VISIBLE, launcher.bannerAd.getVisibility());
        // Reaching the menu launches exactly one review flow.
        assertEquals(reviews + 1, ReviewManager.reviewFlowsLaunched.size());
        // The "support genuine" dialog is modal: its button closes it.
        tap(host, find(menuStage(host), game.bundle.get("yes")));
        host.waitSeconds(0.5f);
        tap(host, find(menuStage(host), game.bundle.get("single_player")));
        host.waitSeconds(1);
        assertTrue(host.screen() instanceof BattleScreen);
        // In battle the banner is gone, and an interstitial is ready for game over.
        assertEquals(View.GONE, launcher.bannerAd.getVisibility());
        assertTrue(launcher.isInterstitialLoaded());

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(launcher);
        // Counted before the result, so the first new event is the one sent when the game
        // completes.
        int events = analytics.events.size();
        ((BattleScreen) host.screen()).onGameComplete(true);
        host.waitSeconds(1);
        assertTrue(host.screen() instanceof GameOverScreen);
        assertTrue(log().contains("InterstitialAd: interstitial shown (ad unit interstitial)"));
        assertFalse("a shown interstitial is used up", launcher.isInterstitialLoaded());
        assertEquals("game_complete", analytics.events.get(events).name);
        // The true win flag is logged as 1.
        assertEquals(1, analytics.events.get(events).params.getLong("isPlayerWin"));

        tap(host, find(((GameOverScreen) host.screen()).stage.getRoot(), game.bundle.get("play_again")));
        host.waitSeconds(1);
        assertTrue(host.screen() instanceof BattleScreen);
        assertTrue("the next battle loads an interstitial", launcher.isInterstitialLoaded());
    }

    @Test
    public void interstitialLoadFailureReachesItsHandler() {
        // A one-element array, because the anonymous handler can only write through an effectively
        // final local.
        int[] failure = {0};
        ScarInterstitialAdHandler handler = new ScarInterstitialAdHandler() {
            public void onAdLoaded() {}
            public void onAdFailedToLoad(int code, String message) { failure[0] = code; }
            public void onAdOpened() {}
            public void onAdClicked() {}
            public void onAdClosed() {}
        };
        // No ad unit id: the request fails.
        new InterstitialAdLoader(RuntimeEnvironment.getApplication(), new QueryInfo("query"), new AdConfig("", "response"), error -> {}, handler).loadAd(() -> {});
        // Runs the work queued on the main looper, so the load failure reaches the handler before
        // the assertion.
        ShadowLooper.idleMainLooper();
        assertEquals(LoadAdError.ERROR_CODE_INVALID_REQUEST, failure[0]);
    }
}
