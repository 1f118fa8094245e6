// Stand-in for the focus listener a dialog keeps (app.input.ClickListener, an R8-merged listener
// class whose two int arguments are its class-id arguments). It is not given the dialog, so it
// leaves every focus change as it is.
package app.input;

import com.badlogic.gdx.scenes.scene2d.utils.FocusListener;

public class ClickListener extends FocusListener {
    public ClickListener(int kind, int unused) {
    }
}
