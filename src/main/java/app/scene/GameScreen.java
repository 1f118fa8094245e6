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
    public final Table leftGroup;
    public final Table rightGroup;
    public final ClickListener clickListener;

    /**
     * Never returns normally: throwing null raises a NullPointerException once Reflection.require
     * has run.
     */
    public static void rejectUnavailable() {
        Reflection.require(ExtraWidget.class);
        throw null;
    }

    public GameScreen(WindowStyle batch) {
        // The window's title table, style, 150 by 150 size and input listeners come from Window.
        super("", batch);
        setTransform(true);
        new ObjectMap();
        setModal(true);
        defaults().space(6);
        leftGroup = new Table();
        Cell leftCell = add(leftGroup);
        // The left group takes all spare space in both directions. The right group on the next row
        // only stretches across.
        leftCell.expand();
        leftCell.fill();
        row();
        rightGroup = new Table();
        add(rightGroup).fillX();
        leftGroup.defaults().space(6);
        rightGroup.defaults().space(6);
        rightGroup.addListener(new ButtonListener(this, 0));
        clickListener = new ClickListener(0, 0);
    }

    @Override
    public final void setStage(Stage overlayStage) {
        // The click listener is attached only while there is no stage. Joining a stage removes it
        // again, before super.setStage runs.
        if (overlayStage == null) addListener(clickListener);
        else {
            ClickListener listener = this.clickListener;
            if (listener == null) throw new IllegalArgumentException("listener cannot be null.");
            removeListener(listener);
        }
        super.setStage(overlayStage);
    }

}
