/*
 * Abstract ClickListener that adds only a public long duration field.
 */
package app.sprite;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public abstract class TimedSprite extends ClickListener {
    public long duration;
}
