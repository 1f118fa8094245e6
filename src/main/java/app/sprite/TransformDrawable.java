package app.sprite;

import com.badlogic.gdx.graphics.g2d.v_2;

/**
 * Adds drawing with an origin and per-axis scale about it.
 */
public interface TransformDrawable extends Drawable {
    void drawTransformed(v_2 batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY);
}
