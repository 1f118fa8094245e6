package app.sprite;

import graphics.Color;

import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.graphics.g2d.u_2;
import com.badlogic.gdx.graphics.g2d.v_2;

public final class ActorSprite extends SpriteBase implements TransformDrawable {
    public final u_2 actor;

    public ActorSprite(u_2 actor) {
        this.actor = actor;
        this.width = this.actor.getWidth();
        this.height = this.actor.getHeight();
    }

    @Override
    public final void drawTransformed(v_2 batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY) {
        // The packed color is saved before mul changes it.
        Color color = this.actor.getColor();
        float packedColor = color.toFloatBits();
        color.mul(batch.t);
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
    public final void draw(b_2 batch, float x, float y, float width, float height) {
        Color color = this.actor.getColor();
        float packedColor = color.toFloatBits();
        color.mul(((v_2) batch).t);
        this.actor.setColor(color);
        this.actor.setRotation(0.0f);
        // Scale is reset because an earlier transformed draw may have left it changed.
        this.actor.setScale(1.0f, 1.0f);
        this.actor.setBounds(x, y, width, height);
        this.actor.draw(batch);
        this.actor.setPackedColor(packedColor);
    }
}
