/*
 * Abstract Screen base with InputAdapter's no-op input handlers; MainMenuScreen overrides the ones
 * it needs.
 */
package app.battleship;

import com.badlogic.gdx.InputAdapter;

import screen.Screen;

public abstract class AbstractOverlayScreen extends InputAdapter implements Screen {
}
