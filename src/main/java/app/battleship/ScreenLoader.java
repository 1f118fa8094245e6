/*
 * Timer task that switches screens when it fires. For any mode other than 0, its owner must be a
 * CenteredSpriteScreen, whose game is told to change to a newly built MainMenuScreen.
 */
package app.battleship;

import com.badlogic.gdx.utils.Timer;

import screen.Screen;

public final class ScreenLoader extends Timer.Task {
    public final int mode;
    public final Screen owner;

    public ScreenLoader(Screen owner, int type) {
        mode = type;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                 { ((BaseScreen) owner).getClass(); throw null; }
            default: {
                LauncherGame game = ((CenteredSpriteScreen) owner).game;
                game.changeScreen(new MainMenuScreen(game), null);
            }
        }
    }
}
