/*
 * Shared storage for drawable sizes. Subclasses assign the public float fields in their
 * constructors, and the fields are read through final getters and written through overridable
 * setters. The name field affects only toString.
 */
package app.sprite;

public abstract class SpriteBase implements Drawable {
    /**
     * All sizes stay 0 until a subclass or setter assigns them. PatchSprite fills the four edge
     * fields from its patch pads.
     */
    public float minHeight;
    public float topHeight;
    public float rightWidth;
    public float bottomHeight;
    public float leftWidth;
    public String name;
    public float minWidth;

    @Override
    public final float getMinWidth() {
        return this.minWidth;
    }

    @Override
    public final float getMinHeight() {
        return this.minHeight;
    }

    @Override
    public final float getRightWidth() {
        return this.rightWidth;
    }

    @Override
    public final float getBottomHeight() {
        return this.bottomHeight;
    }

    @Override
    public final float getTopHeight() {
        return this.topHeight;
    }

    @Override
    public final float getLeftWidth() {
        return this.leftWidth;
    }

    @Override
    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    @Override
    public void setMinHeight(float minHeight) {
        this.minHeight = minHeight;
    }

    @Override
    public void setRightWidth(float rightWidth) {
        this.rightWidth = rightWidth;
    }

    @Override
    public void setBottomHeight(float bottomHeight) {
        this.bottomHeight = bottomHeight;
    }

    @Override
    public void setTopHeight(float topHeight) {
        this.topHeight = topHeight;
    }

    @Override
    public void setLeftWidth(float leftWidth) {
        this.leftWidth = leftWidth;
    }

    /**
     * Falls back to the simple class name when no name is set, e.g. an unnamed PatchSprite prints
     * as PatchSprite.
     */
    @Override
    public final String toString() {
        String str = this.name;
        return str == null ? getClass().getSimpleName() : str;
    }
}
