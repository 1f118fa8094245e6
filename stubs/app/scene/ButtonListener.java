// Stand-in for the change listener a dialog puts on its button table (app.scene.ButtonListener, an
// R8-merged listener class whose int argument is its kind). A button's change is a dialog result
// only for buttons registered with a result value; the dialog that builds it registers none.
package app.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public final class ButtonListener extends ChangeListener {
    public final Window dialog;

    public ButtonListener(Window dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // No button of the dialog carries a result value, so no change has a result to report.
    }
}
