package app.sprite;

/**
 * Declares no members; everything comes from its superclass.
 */
public abstract class GdxSpriteBase extends com.badlogic.gdx.graphics.g2d.g_2 {
}
