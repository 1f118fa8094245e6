package u3;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Matrix4;

import app.transition.ScreenTransition;

import screen.Screen;

/**
 * The game's screen-switching base. It holds the shared batch and asset manager, renders the
 * current screen d each frame and passes to the next screen e through a ScreenTransition, for which
 * both screens are rendered into the frame buffers f and g. While a transition runs no screen takes
 * input; afterwards the new screen's input processor is installed.
 */
public abstract class a_2 implements ApplicationListener {
   public SpriteBatch batch;
   public AssetManager assetManager;
   /** The current screen. */
   public Screen d;
   /** The screen being passed to, while a transition runs. */
   public Screen e;
   /** Frame buffers of the current and the next screen; null where they can't be made. */
   public FrameBuffer f;
   public FrameBuffer g;
   public ScreenTransition transition;
   public float transitionTime;

   /**
    * Shows screen and passes to it over transition (at once when transition is null). The screen
    * left is hidden and disposed once the transition ends.
    */
   public void changeScreen(Screen screen, ScreenTransition transition) {
      int width = Gdx.graphics.getWidth();
      int height = Gdx.graphics.getHeight();
      if(transition != null && f == null) {
         try {
            f = new FrameBuffer(Pixmap.Format.RGB888, width, height, false);
            g = new FrameBuffer(Pixmap.Format.RGB888, width, height, false);
         } catch (RuntimeException exception) {
            // Without frame buffers (no GL, or a zero-sized window) the screens change at once.
            if(f != null) {
               f.dispose();
               f = null;
            }
         }
      }

      e = screen;
      screen.show();
      screen.resize(width, height);
      Gdx.input.setInputProcessor(null);
      this.transition = f != null ? transition : null;
      transitionTime = 0;
   }

   @Override
   public void render() {
      float delta = Gdx.graphics.getDeltaTime();
      if(e != null) {
         float duration = transition != null ? transition.duration : 0;
         transitionTime = Math.min(transitionTime + delta, duration);
         if(transitionTime >= duration) {
            if(d != null) {
               // Nothing keeps using the screen left: each change makes a new screen.
               d.hide();
               d.dispose();
            }
            d = e;
            e = null;
            transition = null;
            Gdx.input.setInputProcessor(d.getInputProcessor());
         } else {
            f.begin();
            if(d != null) {
               d.render(delta);
            }
            f.end();
            g.begin();
            e.render(delta);
            g.end();
            batch.setProjectionMatrix(new Matrix4().setToOrtho2D(0, 0, f.getWidth(), f.getHeight()));
            transition.render(batch, f.getColorBufferTexture(), g.getColorBufferTexture(), transitionTime / duration);
            return;
         }
      }

      if(d != null) {
         d.render(delta);
      }
   }

   @Override
   public void resize(int width, int height) {
      if(d != null) {
         d.resize(width, height);
      }
      if(e != null) {
         e.resize(width, height);
      }
   }

   @Override
   public void pause() {
      if(d != null) {
         d.pause();
      }
   }

   @Override
   public void resume() {
      if(d != null) {
         d.resume();
      }
   }
}
