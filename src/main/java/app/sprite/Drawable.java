/*
 * Declares the draw call and the size getters that the app's sprites expose, on top of the scene2d
 * Drawable contract.
 */
package app.sprite;

import com.badlogic.gdx.graphics.g2d.Batch;

public interface Drawable extends com.badlogic.gdx.scenes.scene2d.utils.Drawable {
    void draw(Batch batch, float x, float y, float width, float height);

    float getMinHeight();

    float getTopHeight();

    float getRightWidth();

    float getBottomHeight();

    float getLeftWidth();

    float getMinWidth();
}
