/*
 * Abstract base that gives a Screen the empty input callbacks of InputAdapter.
 */
package app.battleship;

import com.badlogic.gdx.InputAdapter;

import screen.Screen;

public abstract class AbstractGameScreen extends InputAdapter implements Screen {
}
