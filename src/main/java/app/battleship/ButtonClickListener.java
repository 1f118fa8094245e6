/*
 * Holds a game and one flag, both fixed at construction. Each click builds a fresh screen and
 * hands it to the game's changeScreen with the default transition, so no screen object is ever
 * reused.
 */
package app.battleship;

import app.transition.ScreenTransition;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The buttons that start a battle or leave one: with newBattle a new battle against the computer
 * begins (single player, play again, fight), otherwise the main menu is shown (main page,
 * retreat).
 */
public class ButtonClickListener extends ClickListener {
    public final LauncherGame game;
    public final boolean newBattle;

    public ButtonClickListener(LauncherGame game, boolean newBattle) {
        this.game = game;
        this.newBattle = newBattle;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (newBattle) {
            // A finished online game leaves the flag set.
            game.isMultiplayer = false;
            // The flag is cleared before BattleScreen is constructed, so the new screen sees a
            // single-player game from its constructor on.
            game.changeScreen(new BattleScreen(game), ScreenTransition.DEFAULT);
        } else {
            // The main menu path leaves isMultiplayer as it is.
            game.changeScreen(new MainMenuScreen(game), ScreenTransition.DEFAULT);
        }
    }
}
