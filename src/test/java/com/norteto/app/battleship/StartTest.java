/*
 * Checks that start-up shows the loading screen, then the centred logo, then the main menu, and
 * that the logo stays up for about a second of wall-clock time.
 */
package com.norteto.app.battleship;

import static org.junit.Assert.assertTrue;

import app.battleship.BattleshipGameScreen;
import app.battleship.CenteredSpriteScreen;
import app.battleship.MainMenuScreen;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsLoadingThenLogoThenMainMenu() {
        Host host = new Host(System.out);
        assertTrue(host.screen() instanceof BattleshipGameScreen);
        while (host.screen() instanceof BattleshipGameScreen && host.time < 5) host.frame();
        assertTrue(host.screen() instanceof CenteredSpriteScreen);
        long logoShown = System.nanoTime();
        while (host.screen() instanceof CenteredSpriteScreen && host.time < 10) host.frame();
        assertTrue(host.screen() instanceof MainMenuScreen);
        assertTrue("the logo stays a second", System.nanoTime() - logoShown >= 900_000_000L);
    }
}
