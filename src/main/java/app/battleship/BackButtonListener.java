/*
 * Keeps only the screen's game, passed on with newBattle false, so a click builds a new
 * MainMenuScreen.
 */
package app.battleship;

/**
 * The battle screen's back button: leaves the battle for the main menu, as ButtonClickListener does
 * for main page and retreat.
 */
public final class BackButtonListener extends ButtonClickListener {
    public BackButtonListener(BattleScreen screen) {
        super(screen.getGame(), false);
    }
}
