package app.battleship;

import D0.A_2;
import D0.F_2;

import base.ScreenBase;

import input.InputProcessor;
import app.scene.Label;
import com.norteto.app.battleship.model.Dock;

import screen.Screen;

/**
 * Base for screens that are their own input processor; subclasses supply measurement, layout and
 * dock handling.
 */
public abstract class BaseScreen extends ScreenBase implements Screen, InputProcessor {
    public static final int DEFAULT_STATE = 0;
    public A_2 firstStyle;
    public A_2 secondStyle;
    public Label titleLabel;
    public F_2 firstTable;
    public F_2 secondTable;
    public F0.c_2 skin;
    public boolean ready;

    public abstract int measureWidth(int ratio);

    public abstract int measureHeight(int ratio);

    public abstract void refreshLayout();

    public abstract void setDock(Dock dock);
}
