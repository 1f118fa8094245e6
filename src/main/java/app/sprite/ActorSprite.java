/*
 * Draws a libGDX Sprite as a scene2d drawable, stretched to the requested bounds and tinted by the
 * batch color for that one draw. The minimum size is the sprite's own size at construction.
 */
package app.sprite;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

public final class ActorSprite extends SpriteBase implements TransformDrawable {
    public final Sprite sprite;

    public ActorSprite(Sprite sprite) {
        this.sprite = sprite;
        this.minWidth = this.sprite.getWidth();
        this.minHeight = this.sprite.getHeight();
    }

    @Override
    public final void drawTransformed(Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY) {
        Color color = this.sprite.getColor();
        // The untinted color is saved first and restored after drawing so tints do not build up
        // across frames. For example, sprite alpha 0.5 under batch alpha 0.5 draws at 0.25 and
        // then returns to 0.5.
        float packedColor = color.toFloatBits();
        color.mul(batch.getColor());
        this.sprite.setColor(color);
        this.sprite.setOrigin(originX, originY);
        // Rotation is forced to 0, which discards any rotation set on the sprite elsewhere.
        this.sprite.setRotation(0.0f);
        this.sprite.setScale(scaleX, scaleY);
        this.sprite.setBounds(x, y, width, height);
        this.sprite.draw(batch);
        this.sprite.setPackedColor(packedColor);
    }

    @Override
    public final void draw(Batch batch, float x, float y, float width, float height) {
        Color color = this.sprite.getColor();
        float packedColor = color.toFloatBits();
        color.mul(batch.getColor());
        this.sprite.setColor(color);
        this.sprite.setRotation(0.0f);
        // The plain path resets scale to 1 because drawTransformed may have left another scale on
        // the shared sprite.
        this.sprite.setScale(1.0f, 1.0f);
        this.sprite.setBounds(x, y, width, height);
        this.sprite.draw(batch);
        this.sprite.setPackedColor(packedColor);
    }
}
