package app.battleship;

import app.transition.ScreenTransition;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The battle screen's back button: leaves the battle for the main menu.
 */
public final class BackButtonListener extends ClickListener {
    public final BattleScreen screen;

    public BackButtonListener(BattleScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        LauncherGame game = screen.getGame();
        game.changeScreen(new MainMenuScreen(game), ScreenTransition.DEFAULT);
    }
}
