package app.scene;

import app.sprite.Drawable;
import app.sprite.PatchSprite;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

/** A {@link Button} with three additional {@link Drawable}s. */
public final class DrawableSet extends Button {
    /**
     * The constructor leaves these three drawables null; only up and down go to Button.
     */
    public Drawable downDrawable, upDrawable, checkedDrawable;
    
	public DrawableSet(PatchSprite up, PatchSprite down) {
		super(up, down);
	}
	
}
