package app.battleship;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The listener the game-over and battle buttons are created with. It adds nothing to libGDX's
 * ClickListener: the buttons' actions are not in the code yet.
 */
public class ButtonClickListener extends ClickListener {
}
