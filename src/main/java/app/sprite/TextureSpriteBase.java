package app.sprite;

public abstract class TextureSpriteBase extends com.badlogic.gdx.graphics.g2d.g_2 {
}
