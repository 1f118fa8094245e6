/*
 * Abstract subclass of gdx.G2dBase that adds no members of its own.
 */
package app.sprite;

public abstract class TextureSpriteBase extends gdx.G2dBase {
}
