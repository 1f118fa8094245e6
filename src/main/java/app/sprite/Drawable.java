package app.sprite;

import com.badlogic.gdx.graphics.g2d.b_2;

/**
 * Drawing contract: batch, position and size are passed per call.
 */
public interface Drawable {
    void draw(b_2 batch, float x, float y, float width, float height);

    float getHeight();

    float getOffsetY();

    float getOriginX();

    float getOriginY();

    float getPaddingLeft();

    float getWidth();
}
