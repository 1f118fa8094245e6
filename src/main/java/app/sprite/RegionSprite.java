/*
 * Draws a TextureRegion stretched to the given bounds, optionally scaled about an origin. Its
 * minimum size is the region's width and height.
 */
package app.sprite;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;

public class RegionSprite extends SpriteBase implements TransformDrawable {
    public final TextureRegion region;

    public RegionSprite(TextureRegion region) {
        this.region = region;
        // A null region keeps minimum width and height at 0, which is how RegionSpriteBase builds
        // it.
        if (region != null) {
            this.minWidth = region.getRegionWidth();
            this.minHeight = region.getRegionHeight();
        }
    }

    @Override
    public final void drawTransformed(Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY) {
        batch.draw(this.region, x, y, originX, originY, width, height, scaleX, scaleY, 0.0f);
    }

    @Override
    public final void draw(Batch batch, float x, float y, float width, float height) {
        batch.draw(this.region, x, y, width, height);
    }
}
