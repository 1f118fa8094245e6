/*
 * Abstract subclass of gdx.G2dBase that adds no members of its own.
 */
package app.sprite;

public abstract class GdxSpriteBase extends gdx.G2dBase {
}
