package app.scene;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Declares no members; subclasses supply all ClickListener behaviour.
 */
public abstract class ButtonClickListener extends ClickListener {
}
