/*
 * Adds a draw variant that also takes an origin and x and y scale factors.
 */
package app.sprite;

import com.badlogic.gdx.graphics.g2d.Batch;

public interface TransformDrawable extends Drawable {
    void drawTransformed(Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY);
}
