/*
 * Declares size, offset, origin, padding and rotation getters plus flip and reset.
 */
package app.sprite;

public interface Resizable {
    void flip();

    float getHeight();

    float getOffsetY();

    float getOriginX();

    float getPaddingLeft();

    float getRotation();

    float getWidth();

    void reset();
}
