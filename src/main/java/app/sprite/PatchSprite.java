/*
 * Wraps a NinePatch as a drawable. Its minimum size is the sum of the patch parts, and its padding
 * comes from the patch pads.
 */
package app.sprite;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;

public final class PatchSprite extends SpriteBase implements TransformDrawable {
    public NinePatch patch;

    public PatchSprite(NinePatch patch) {
        this.patch = patch;
        // Minimum width is left plus middle plus right, e.g. 4, 10 and 6 give 20.
        this.minWidth = (this.patch.getLeftWidth() + this.patch.getMiddleWidth()) + this.patch.getRightWidth();
        this.minHeight = (this.patch.getTopHeight() + this.patch.getMiddleHeight()) + this.patch.getBottomHeight();
        this.topHeight = this.patch.getPadTop();
        this.rightWidth = this.patch.getPadRight();
        this.bottomHeight = this.patch.getPadBottom();
        this.leftWidth = this.patch.getPadLeft();
    }

    @Override
    public final void drawTransformed(Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY) {
        // Rotation is passed as 0, so only origin and scale apply.
        this.patch.draw(batch, x, y, originX, originY, width, height, scaleX, scaleY, 0.0f);
    }

    @Override
    public final void draw(Batch batch, float x, float y, float width, float height) {
        this.patch.draw(batch, x, y, width, height);
    }

    /**
     * Leaves patch null and every size at 0, so patch must be set before drawing.
     */
    public PatchSprite() {
    }
}
