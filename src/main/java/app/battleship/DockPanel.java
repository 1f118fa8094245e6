package app.battleship;

import com.norteto.app.battleship.model.Dock;

/**
 * The constructor stores none of its arguments, so both items start null.
 */
public final class DockPanel extends E0.c_2 {
    public Object firstItem;
    public Object secondItem;

    public DockPanel(BaseScreen player, Dock dock, int type) {

    }
}
