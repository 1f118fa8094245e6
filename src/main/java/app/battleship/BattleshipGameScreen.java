package app.battleship;

import game.battleship.LoadingScreen;

/**
 * Only fixes the game type to BattleshipGame; all behaviour comes from LoadingScreen.
 */
public final class BattleshipGameScreen extends LoadingScreen {
    public BattleshipGameScreen(BattleshipGame game) {
        super(game);
    }
}
