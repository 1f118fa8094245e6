/*
 * Drives the single-player flow through taps on a Host: menu, battle, game over, settings and the
 * back key. The helpers reach the menu with its opening dialog closed, find a stage's top-level
 * dialog and tap an actor's centre, and BattleRulesTest uses them too.
 */
package app.battleship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.norteto.app.battleship.model.BattleShipInfo;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs of the main menu, the battle against the computer and the game-over screen, by taps. */
@RunWith(RobolectricTestRunner.class)
public class SinglePlayerTest {
    /** Starts the program and waits for the menu, with the support-genuine dialog closed. */
    static MainMenuScreen menu(Host host) {
        while (!(host.screen() instanceof MainMenuScreen) && host.time < 10) host.frame();
        host.waitSeconds(0.5f);
        MainMenuScreen menu = (MainMenuScreen) host.screen();
        Dialog dialog = dialog(menu.stage);
        if (dialog != null) {
            tap(host, dialog.getButtonTable().getChildren().first());
        }
        host.waitSeconds(1);
        assertNull(dialog(menu.stage));
        return menu;
    }

    /**
     * Scans only the stage's top-level actors and returns the first Dialog, or null when there is
     * none.
     */
    static Dialog dialog(Stage stage) {
        for (Actor actor : stage.getActors()) {
            if (actor instanceof Dialog) return (Dialog) actor;
        }
        return null;
    }

    static void tap(Host host, Actor actor) {
        // Converts the actor's local centre to stage coordinates, the space host.tap works in.
        Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        host.tap(centre.x, centre.y);
    }

    static boolean allSunk(com.badlogic.gdx.utils.Array<BattleShipInfo> ships) {
        for (BattleShipInfo ship : ships) {
            if (!ship.isSink()) return false;
        }
        // A fleet counts as sunk only if every ship is sunk and there are exactly five ships, so
        // an empty list gives false.
        return ships.size == 5;
    }

    @Test
    public void battleAgainstTheComputerEndsOnTheGameOverScreenAndPlaysAgain() {
        Host host = new Host(System.out);
        LauncherGame game = (LauncherGame) host.game;
        // Set first, so the assertion below shows that starting a single-player battle clears the
        // multiplayer flag.
        game.isMultiplayer = true;
        tap(host, menu(host).singlePlayerButton);
        host.waitSeconds(1);
        BattleScreen battle = (BattleScreen) host.screen();
        assertFalse(game.isMultiplayer);
        assertEquals(5, battle.playerShipInfos.size);
        assertEquals(5, battle.opponentShipInfos.size);
        // Stops as soon as the screen leaves the battle, since either side may win before all 100
        // cells are tried.
        for (int cell = 0; cell < 100 && host.screen() == battle; cell++) {
            // Taps the centre of cell n on the opponent's board, at column n % 10 and row n / 10,
            // 50.2 units apart; cell 23 goes to x = 608 + 50.2 * 3.5 ≈ 783.7 and y = 16 + 50.2 *
            // 2.5 = 141.5.
            host.tap(608 + 50.2f * (cell % 10 + 0.5f), 16 + 50.2f * (cell / 10 + 0.5f));
            // Waits up to 60 simulated seconds for the computer's turn to end or for the battle to
            // leave the screen.
            for (float t = 0; t < 60 && host.screen() == battle && !(battle.playerTurn && battle.getCanTouch()); t += Host.FRAME) {
                host.frame();
            }
        }
        host.waitSeconds(1);
        GameOverScreen over = (GameOverScreen) host.screen();
        assertEquals(battle.isPlayerWin(), over.won);
        // The loser's fleet is fully sunk and the winner's is not.
        assertTrue(over.won ? allSunk(battle.opponentShipInfos) : allSunk(battle.playerShipInfos));
        assertFalse(over.won ? allSunk(battle.playerShipInfos) : allSunk(battle.opponentShipInfos));

        tap(host, over.playAgainButton);
        host.waitSeconds(1);
        assertTrue(host.screen() instanceof BattleScreen);
        // Play again must start a fresh BattleScreen, not reuse the finished one.
        assertNotSame(battle, host.screen());
    }

    @Test
    public void mainPageLeavesTheGameOverScreenWherePlayAgainIsOfflineOnly() {
        Host host = new Host(System.out);
        LauncherGame game = (LauncherGame) host.game;
        menu(host);
        game.isMultiplayer = true;
        // Built with false and shown by hand while the multiplayer flag is on.
        GameOverScreen over = new GameOverScreen(game, false);
        game.changeScreen(over, null);
        host.frame();
        // In a multiplayer game over, play again is kept off the stage.
        assertNull(over.playAgainButton.getStage());
        tap(host, over.mainPageButton);
        host.waitSeconds(1);
        assertTrue(host.screen() instanceof MainMenuScreen);
    }

    @Test
    public void settingsChangeTheDifficultyTheNextBattleReads() {
        Host host = new Host(System.out);
        MainMenuScreen menu = menu(host);
        tap(host, menu.settingsButton);
        Dialog settings = dialog(menu.stage);
        assertEquals(3, settings.getButtonTable().getChildren().size);
        // The third button is read back as difficulty 2, both from the preferences and by the next
        // battle.
        tap(host, settings.getButtonTable().getChildren().get(2));
        host.waitSeconds(1);
        assertNull(dialog(menu.stage));
        assertEquals(2, Gdx.app.getPreferences(LauncherGame.PREFERENCES_NAME).getInteger("difficulty", 0));
        tap(host, menu.singlePlayerButton);
        host.waitSeconds(1);
        assertEquals(2, ((BattleScreen) host.screen()).getDifficulty());
    }

    @Test
    public void backKeyExitDialogClosesOnNoAndLeavesOnYes() {
        Host host = new Host(System.out);
        MainMenuScreen menu = menu(host);
        host.key("BACK");
        // Index 1 declines: the dialog closes and the activity keeps running.
        tap(host, dialog(menu.stage).getButtonTable().getChildren().get(1));
        host.waitSeconds(1);
        assertNull(dialog(menu.stage));
        assertFalse(host.launcher.isFinishing());
        host.key("BACK");
        // Index 0 accepts, and the launcher activity starts finishing.
        tap(host, dialog(menu.stage).getButtonTable().getChildren().get(0));
        host.waitSeconds(1);
        assertTrue(host.launcher.isFinishing());
    }
}
