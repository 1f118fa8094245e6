package app.sprite;

/**
 * Shared layout values for drawables; subclasses fill them in their constructors.
 */
public abstract class SpriteBase implements Drawable {
    public float height;
    public float offsetY;
    public float originX;
    public float originY;
    public float paddingLeft;
    public String name;
    public float width;

    @Override
    public final float getMinWidth() {
        return this.width;
    }

    @Override
    public final float getMinHeight() {
        return this.height;
    }

    @Override
    public final float getRightWidth() {
        return this.originX;
    }

    @Override
    public final float getBottomHeight() {
        return this.originY;
    }

    @Override
    public final float getTopHeight() {
        return this.offsetY;
    }

    @Override
    public final float getLeftWidth() {
        return this.paddingLeft;
    }

    @Override
    public void setMinWidth(float minWidth) {
        this.width = minWidth;
    }

    @Override
    public void setMinHeight(float minHeight) {
        this.height = minHeight;
    }

    @Override
    public void setRightWidth(float rightWidth) {
        this.originX = rightWidth;
    }

    @Override
    public void setBottomHeight(float bottomHeight) {
        this.originY = bottomHeight;
    }

    @Override
    public void setTopHeight(float topHeight) {
        this.offsetY = topHeight;
    }

    @Override
    public void setLeftWidth(float leftWidth) {
        this.paddingLeft = leftWidth;
    }

    @Override
    public final String toString() {
        // Falls back to the simple class name when no name is set.
        String str = this.name;
        return str == null ? getClass().getSimpleName() : str;
    }
}
