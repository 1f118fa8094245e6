/*
 * ClickListener subclass with two untyped item fields; its constructor takes a screen, a dock and
 * a type.
 */
package app.battleship;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.norteto.app.battleship.model.Dock;

public final class DockPanel extends ClickListener {
    public Object firstItem;
    public Object secondItem;

    public DockPanel(BaseScreen player, Dock dock, int type) {

    }
}
