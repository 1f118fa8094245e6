package app.battleship;

import game.battleship.LoadingScreen;

/**
 * Only fixes the game type to LauncherGame; all behaviour comes from LoadingScreen.
 */
public final class BattleshipGameScreen extends LoadingScreen {
    public BattleshipGameScreen(LauncherGame game) {
        super(game);
    }
}
