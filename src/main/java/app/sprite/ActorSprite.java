package app.sprite;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

public final class ActorSprite extends SpriteBase implements TransformDrawable {
    public final Sprite actor;

    public ActorSprite(Sprite actor) {
        this.actor = actor;
        this.minWidth = this.actor.getWidth();
        this.minHeight = this.actor.getHeight();
    }

    @Override
    public final void drawTransformed(Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY) {
        // The packed color is saved before mul changes it.
        Color color = this.actor.getColor();
        float packedColor = color.toFloatBits();
        color.mul(batch.getColor());
        // The altered color applies only to this draw.
        this.actor.setColor(color);
        this.actor.setOrigin(originX, originY);
        this.actor.setRotation(0.0f);
        this.actor.setScale(scaleX, scaleY);
        this.actor.setBounds(x, y, width, height);
        this.actor.draw(batch);
        // Restoring the original color keeps repeated draws from compounding the multiplication.
        this.actor.setPackedColor(packedColor);
    }

    @Override
    public final void draw(Batch batch, float x, float y, float width, float height) {
        Color color = this.actor.getColor();
        float packedColor = color.toFloatBits();
        color.mul(batch.getColor());
        this.actor.setColor(color);
        this.actor.setRotation(0.0f);
        // Scale is reset because an earlier transformed draw may have left it changed.
        this.actor.setScale(1.0f, 1.0f);
        this.actor.setBounds(x, y, width, height);
        this.actor.draw(batch);
        this.actor.setPackedColor(packedColor);
    }
}
