/*
 * Drives screens for an ApplicationListener. changeScreen shows and sizes the incoming screen and
 * starts a timer. render advances the timer, and while it runs, both screens render into frame
 * buffers that the transition blends. When the time is up, the old screen is hidden and disposed,
 * and the new one becomes current and gets input. Subclasses must set batch before the first
 * change made with a transition, since render draws the blend with it.
 */
package app.transition;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Matrix4;

import screen.Screen;

/**
 * The game's screen-switching base. It holds the shared batch and asset manager, renders the
 * current screen each frame and passes to the next screen through a ScreenTransition, for which
 * both screens are rendered into frame buffers. While a transition runs no screen takes
 * input; afterwards the new screen's input processor is installed.
 */
public abstract class TransitionGame implements ApplicationListener {
   /**
    * Set by subclasses; this class uses batch only to draw transitions.
    */
   public SpriteBatch batch;
   public AssetManager assetManager;
   /** The current screen. */
   public Screen currentScreen;
   /** The screen being passed to, while a transition runs. */
   public Screen nextScreen;
   /** Frame buffers of the current and the next screen; null where they can't be made. */
   public FrameBuffer currentScreenBuffer;
   public FrameBuffer nextScreenBuffer;
   public ScreenTransition transition;
   public float transitionTime;

   /**
    * Shows screen and passes to it over transition (at once when transition is null). The screen
    * left is hidden and disposed once the transition ends.
    */
   public void changeScreen(Screen screen, ScreenTransition transition) {
      int width = Gdx.graphics.getWidth();
      int height = Gdx.graphics.getHeight();
      // The buffers are built once, at the window size of the first change that has a transition,
      // and then reused.
      if(transition != null && currentScreenBuffer == null) {
         try {
            currentScreenBuffer = new FrameBuffer(Pixmap.Format.RGB888, width, height, false);
            nextScreenBuffer = new FrameBuffer(Pixmap.Format.RGB888, width, height, false);
         } catch (RuntimeException exception) {
            // Without frame buffers (no GL, or a zero-sized window) the screens change at once.
            if(currentScreenBuffer != null) {
               // Reached only when the first buffer was made and the second failed, so the pair is
               // either both present or both null.
               currentScreenBuffer.dispose();
               currentScreenBuffer = null;
            }
         }
      }

      // The incoming screen is shown and sized before its first render, which comes only from the
      // next render call.
      nextScreen = screen;
      screen.show();
      screen.resize(width, height);
      // No screen takes input until render finishes the change and installs the new screen's
      // processor.
      Gdx.input.setInputProcessor(null);
      // Without buffers the transition is dropped, so render treats the duration as 0 and switches
      // on its next call.
      this.transition = currentScreenBuffer != null ? transition : null;
      transitionTime = 0;
   }

   @Override
   public void render() {
      float delta = Gdx.graphics.getDeltaTime();
      if(nextScreen != null) {
         // With duration 0 the clamp keeps transitionTime at 0, which already equals duration, so
         // the switch happens at once.
         float duration = transition != null ? transition.duration : 0;
         // The clamp stops the time at duration. For 0.5 s at 60 frames per second, the blend runs
         // about 30 frames before the switch.
         transitionTime = Math.min(transitionTime + delta, duration);
         if(transitionTime >= duration) {
            if(currentScreen != null) {
               // Nothing keeps using the screen left: each change makes a new screen.
               currentScreen.hide();
               currentScreen.dispose();
            }
            currentScreen = nextScreen;
            nextScreen = null;
            transition = null;
            // The processor is installed only after the old screen's hide, since hide may clear
            // the input processor, as GameOverScreen.hide does.
            Gdx.input.setInputProcessor(currentScreen.getInputProcessor());
         } else {
            // Both screens keep rendering, and so keep acting, during the blend, each into its own
            // buffer.
            currentScreenBuffer.begin();
            if(currentScreen != null) {
               currentScreen.render(delta);
            }
            currentScreenBuffer.end();
            nextScreenBuffer.begin();
            nextScreen.render(delta);
            nextScreenBuffer.end();
            // Screens set the batch's projection for their own viewports, so it is reset to buffer
            // pixels before the blend.
            batch.setProjectionMatrix(new Matrix4().setToOrtho2D(0, 0, currentScreenBuffer.getWidth(), currentScreenBuffer.getHeight()));
            // Progress is elapsed time over duration, which on this path is always below 1.
            transition.render(batch, currentScreenBuffer.getColorBufferTexture(), nextScreenBuffer.getColorBufferTexture(), transitionTime / duration);
            return;
         }
      }

      // Either no change is pending or one has just finished, so the current screen renders
      // straight to the window.
      if(currentScreen != null) {
         currentScreen.render(delta);
      }
   }

   @Override
   public void resize(int width, int height) {
      // The incoming screen is resized too, so its layout matches the window when the change
      // completes.
      if(currentScreen != null) {
         currentScreen.resize(width, height);
      }
      if(nextScreen != null) {
         nextScreen.resize(width, height);
      }
   }

   @Override
   public void pause() {
      // Only the current screen is paused and resumed; a screen still being passed to gets neither
      // call.
      if(currentScreen != null) {
         currentScreen.pause();
      }
   }

   @Override
   public void resume() {
      if(currentScreen != null) {
         currentScreen.resume();
      }
   }
}
