package app.scene;

import app.input.ClickListener;
import app.reflect.Reflection;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ObjectMap;
import app.widgets.ExtraWidget;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class GameScreen extends Window {
    public final Table contentTable;
    public final Table buttonTable;
    public final ClickListener focusListener;

    /**
     * Never returns normally: throwing null raises a NullPointerException once Reflection.require
     * has run.
     */
    public static void rejectUnavailable() {
        Reflection.require(ExtraWidget.class);
        throw null;
    }

    public GameScreen(WindowStyle style) {
        // The window's title table, style, 150 by 150 size and input listeners come from Window.
        super("", style);
        setTransform(true);
        new ObjectMap();
        setModal(true);
        defaults().space(6);
        contentTable = new Table();
        Cell contentCell = add(contentTable);
        // The content table takes all spare space in both directions. The button table on the next
        // row only stretches across.
        contentCell.expand();
        contentCell.fill();
        row();
        buttonTable = new Table();
        add(buttonTable).fillX();
        contentTable.defaults().space(6);
        buttonTable.defaults().space(6);
        buttonTable.addListener(new ButtonListener(this, 0));
        focusListener = new ClickListener(0, 0);
    }

    @Override
    public final void setStage(Stage stage) {
        // The focus listener is attached only while there is no stage. Joining a stage removes it
        // again, before super.setStage runs.
        if (stage == null) addListener(focusListener);
        else {
            ClickListener listener = this.focusListener;
            if (listener == null) throw new IllegalArgumentException("listener cannot be null.");
            removeListener(listener);
        }
        super.setStage(stage);
    }

}
