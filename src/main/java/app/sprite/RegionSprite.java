package app.sprite;

import com.badlogic.gdx.graphics.g2d.F_2;
import com.badlogic.gdx.graphics.g2d.b_2;
import com.badlogic.gdx.graphics.g2d.v_2;

public class RegionSprite extends SpriteBase implements TransformDrawable {
    public final F_2 region;

    /**
     * A null region leaves width and height at 0.
     */
    public RegionSprite(F_2 region) {
        this.region = region;
        if (region != null) {
            this.width = region.getRegionWidth();
            this.height = region.getRegionHeight();
        }
    }

    @Override
    public final void drawTransformed(v_2 batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY) {
        // Rotation is always passed as 0.
        batch.g(this.region, x, y, originX, originY, width, height, scaleX, scaleY, 0.0f);
    }

    @Override
    public final void draw(b_2 batch, float x, float y, float width, float height) {
        F_2 region = this.region;
        ((v_2) batch).f(region, x, y, width, height);
    }
}
