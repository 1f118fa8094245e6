/*
 * Holds a duration, which the game loop reads to time a screen change. It draws each frame of the
 * change by stacking two full-screen textures: the current one opaque, and the next one over it at
 * the eased alpha. render is public and non-final, so a subclass can draw a different effect.
 */
package app.transition;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;

/**
 * How the game passes from one screen to the next. Both screens are rendered into textures (frame
 * buffers), and for duration seconds the transition draws them with the progress alpha running
 * from 0 to 1.
 */
public class ScreenTransition {
    /** The transition used by default: the next screen fades in over the current one. */
    public static final ScreenTransition DEFAULT = new ScreenTransition(0.5f);

    /**
     * In seconds; a change lasts this long once it has started.
     */
    public final float duration;

    public ScreenTransition(float duration) {
        this.duration = duration;
    }

    /**
     * Draws one frame of the transition over the whole screen. The batch's projection must span
     * the textures' size; frame-buffer textures are upside down, so they are drawn flipped.
     */
    public void render(Batch batch, Texture currentScreen, Texture nextScreen, float alpha) {
        int width = currentScreen.getWidth();
        int height = currentScreen.getHeight();
        // Interpolation.fade eases the progress so the blend starts and ends slowly, while 0 and 1
        // map to themselves.
        alpha = Interpolation.fade.apply(alpha);
        batch.begin();
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        // srcY 0 with flipY true draws the whole texture upside down, which undoes the frame
        // buffer's flip.
        batch.draw(currentScreen, 0, 0, 0, 0, width, height, 1, 1, 0, 0, 0, width, height, false, true);
        batch.setColor(1.0f, 1.0f, 1.0f, alpha);
        batch.draw(nextScreen, 0, 0, 0, 0, width, height, 1, 1, 0, 0, 0, width, height, false, true);
        batch.end();
        // The batch is shared, so its tint goes back to opaque white for whatever draws next.
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
    }
}
