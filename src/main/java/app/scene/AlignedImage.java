/*
 * Draws one Drawable scaled into the widget's bounds by a Scaling mode and placed inside them by
 * an alignment bit mask. layout turns the drawable's minimum size and the widget size into a
 * content size and a pixel offset. draw calls validate first, so those fields match the current
 * size, then draws the content either through TransformDrawable or as a plain scaled rectangle.
 * Preferred size follows the drawable while minimum size is zero, so a container may shrink the
 * widget below the drawable's natural size.
 */
package app.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import app.sprite.Drawable;
import app.sprite.RegionSprite;
import app.sprite.SpriteBase;
import app.sprite.TransformDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

public final class AlignedImage extends Widget {
	public Drawable drawable;
	public Scaling scaling;
	public int alignment;
	public float contentOffsetX, contentOffsetY;
	public float contentWidth, contentHeight;

	@Override
	public final void layout() {
		if (drawable == null) return;
		// The drawable's minimum size serves as its natural size; it is scaled to fit the widget's
		// current width and height.
		float drawableWidth = drawable.getMinWidth(), drawableHeight = drawable.getMinHeight();
		float regionWidth = getWidth(), regionHeight = getHeight();

		// apply writes into the shared Scaling.temp, so it must be read right away, before any
		// other apply call overwrites it.
		Vector2 scaled = scaling.apply(drawableWidth, drawableHeight, regionWidth, regionHeight);
		this.contentWidth = scaled.x;
		this.contentHeight = scaled.y;

		// alignment bits: left, right, top, bottom; otherwise centered
		if ((alignment & Align.left) != 0) this.contentOffsetX = 0;
		else if ((alignment & Align.right) != 0) this.contentOffsetX = (int) (regionWidth - contentWidth);
		else this.contentOffsetX = (int) (regionWidth / 2 - contentWidth / 2);

		// Y grows upward, so top alignment pushes the content up by the spare height and bottom
		// leaves it at 0.
		if ((alignment & Align.top) != 0) this.contentOffsetY = (int) (regionHeight - contentHeight);
		else if ((alignment & Align.bottom) != 0) this.contentOffsetY = 0;
		else this.contentOffsetY = (int) (regionHeight / 2 - contentHeight / 2);
	}
	
	public final void setDrawable(Drawable drawable) {
		if (this.drawable == drawable) return;
		if (drawable != null) {
			// The preferred size still reflects the old drawable here, so the hierarchy is
			// invalidated only when the new one changes it.
			if (getPrefWidth() != drawable.getMinWidth() || getPrefHeight() != drawable.getMinHeight()) invalidateHierarchy();
		} else invalidateHierarchy();
		this.drawable = drawable;

	}

	/**
	 * Only this widget is invalidated, because preferred size does not depend on scaling.
	 */
	public final void resetScaling() {
		this.scaling = Scaling.fit;
		invalidate();
	}

	@Override
	public final float getPrefHeight() {
		if (drawable != null) return drawable.getMinHeight();
		return 0;
	}

	@Override
	public final float getPrefWidth() {
		if (drawable != null) return drawable.getMinWidth();
		return 0;
	}

	@Override
	public final float getMinWidth() {
		return 0;
	}

	@Override
	public final float getMinHeight() {
		return 0;
	}

	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		validate();
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float x = getX(), y = getY();
		float scaleX = getScaleX(), scaleY = getScaleY(), originX = getOriginX(), originY = getOriginY();
		Drawable sprite = this.drawable;
		// The transformed path runs only when the actor is scaled. The origin is shifted by the
		// content offset so the pivot stays at the widget's origin.
		if (sprite instanceof TransformDrawable
			&& (scaleX != 1.0F
				|| scaleY != 1.0F)) {
			((TransformDrawable) sprite)
				.drawTransformed(
				batch,
				x + this.contentOffsetX,
				y + this.contentOffsetY,
				originX - this.contentOffsetX,
				originY - this.contentOffsetY,
				this.contentWidth,
				this.contentHeight,
				scaleX,
				scaleY);
			return;
		}
		// Without a TransformDrawable or scale, the scale simply multiplies the content size.
		if (this.drawable != null) this.drawable.draw(batch, x + this.contentOffsetX, y + contentOffsetY, contentWidth * scaleX, contentHeight * scaleY);
	}

	@Override
	public final String toString() {
		String name = AlignedImage.class.getName();
		// 46 and 36 are the character codes of '.' and '$'. The package prefix is cut off, and a
		// name that still holds '$' gets "Image " in front.
		int lastIndexOf = name.lastIndexOf(46);
		if (lastIndexOf != -1) name = name.substring(lastIndexOf + 1);
		return (name.indexOf(36) != -1 ? "Image " : "") + name + ": " + drawable;
	}
	
	public AlignedImage(com.badlogic.gdx.graphics.g2d.TextureRegion region) {
		this(new RegionSprite(region), Scaling.stretch);
	}

	public AlignedImage(SpriteBase drawable, Scaling scaling) {
		// Align.center sets none of the edge bits, so content is centered on both axes.
		alignment = Align.center;
		setDrawable(drawable);
		this.scaling = scaling;
		alignment = Align.center;
		// The initial size equals the preferred size, which is the drawable's minimum size, or 0
		// by 0 without one.
		setSize(getPrefWidth(), getPrefHeight());
	}

}
