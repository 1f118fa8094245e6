/*
 * Abstract base for screens that act both as a libGDX ScreenAdapter and as their own
 * InputProcessor. It implements no input method, so each concrete subclass must supply all of
 * them, along with the sizing, layout and setDock methods declared here.
 */
package app.battleship;

import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.ScreenAdapter;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.norteto.app.battleship.model.Dock;

import screen.Screen;

public abstract class BaseScreen extends ScreenAdapter implements Screen, InputProcessor {
    public static final int DEFAULT_STATE = 0;
    public ButtonStyle firstStyle;
    public ButtonStyle secondStyle;
    public Label titleLabel;
    public Table firstTable;
    public Table secondTable;
    public Array skin;
    public boolean ready;

    public abstract int measureWidth(int ratio);

    public abstract int measureHeight(int ratio);

    public abstract void refreshLayout();

    public abstract void setDock(Dock dock);
}
