/*
 * Runs the game's top-level lifecycle on top of TransitionGame. create sets up the shared
 * SpriteBatch, AssetManager, string bundle and dialog factory, resets the multiplayer flags, and
 * opens the first screen. dispose tears down the screens, frame buffers, shared resources and the
 * billing connection. The public fields are shared state that screens and platform code read and
 * write, such as multiplayer identity, sounds, atlas regions and services set from outside.
 */
package app.battleship;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;
import com.norteto.app.battleship.model.MobileService;

import app.transition.TransitionGame;
import de.tomgrill.gdxdialogs.core.GDXDialogs;

import billing.BillingManager;

import java.util.concurrent.ExecutorService;

import screen.Screen;

public final class LauncherGame extends TransitionGame {
   /** Name of the game's preferences (difficulty, isAdsRemoved). */
   public static final String PREFERENCES_NAME = "battleship";
   /**
    * Localized strings looked up by key, such as the texts of the disconnect dialog; assigned in
    * create.
    */
   public I18NBundle bundle;
   public BitmapFont font;
   public String opponentId;
   public String roomWatcher;
   public String playerName;
   public String roomId;
   /**
    * These flags are boxed, so they are null until create assigns false, and unboxing one earlier
    * would throw NullPointerException.
    */
   public Boolean isPlayer1;
   public Boolean isMultiplayer;
   public Boolean isFromTiledMap;
   /**
    * create does not set this, so it can stay null; dispose checks for null before ending the
    * connection.
    */
   public BillingManager billingHelper;
   /**
    * May be null; MultiplayerListener checks it before logging an event.
    */
   public MobileService mobileService;
   public String opponentName;
   public Sound hitSound;
   public Music music;
   public Music planeMusic;
   public AtlasRegion battleship4Region;
   public AtlasRegion battleship3Region;
   public AtlasRegion battleship2Region;
   public AtlasRegion roundedBattleship4Region;
   public AtlasRegion aircraftCarrierRegion;
   public AtlasRegion logoRegion;
   public AtlasRegion iconRegion;
   public AtlasRegion backUpRegion;
   public AtlasRegion backDownRegion;
   public Array<TextureRegion> explodeFrames;
   public Array<TextureRegion> waterExplodeFrames;
   public GDXDialogs dialogs;
   public TextureAtlas atlas;
   public Sound sinkSound;
   public Sound missSound;

   /**
    * Makes the shared batch and asset manager, loads the strings of the device's language and shows
    * the loading screen.
    */
   @Override
   public void create() {
      batch = new SpriteBatch();
      assetManager = new AssetManager();
      bundle = I18NBundle.createBundle(Gdx.files.internal("i18n/strings"));
      dialogs = new GDXDialogs();
      isMultiplayer = false;
      isPlayer1 = false;
      isFromTiledMap = false;
      // The first screen is opened last, after every field it might read has been set.
      changeScreen(new BattleshipGameScreen(this), null);
   }

   /**
    * Releases the current and next screens and their frame buffers, then ends the billing connection.
    */
   @Override
   public final void dispose() {
      // The current and next screens are each hidden only if present, so teardown works whether
      // one or both are set.
      Screen screen = this.currentScreen;
      if(screen != null) {
         screen.hide();
      }

      screen = this.nextScreen;
      if(screen != null) {
         screen.hide();
      }

      // Each frame buffer is null-checked on its own for the same reason.
      FrameBuffer resource = this.currentScreenBuffer;
      if(resource != null) {
         resource.dispose();
      }

      resource = this.nextScreenBuffer;
      if(resource != null) {
         resource.dispose();
      }

      // Clearing both references means no later code reaches the hidden screens.
      this.currentScreen = null;
      this.nextScreen = null;
      batch.dispose();
      assetManager.dispose();
      BillingManager billing = this.billingHelper;
      if(billing != null) {
         billing.getClass();
         b0.a_2 client = (b0.a_2)billing.client;
         // The connection is ended only when a client exists and its d() check passes.
         if(client != null && client.d()) {
            b0.b_2 clientImpl = (b0.b_2)(b0.a_2)billing.client;
            androidx.fragment.app.n_2 logger = clientImpl.f;
            // A record is sent through the client's logger before the connection is shut down.
            zzfe builder = zzff.zzv();
            builder.zzj(12);
            logger.l((zzff)builder.zzc());

            // Failures while stopping are logged, not rethrown, and the finally block sets the
            // client's field a to 3 in every case.
            try {
               clientImpl.d.m();
               clientImpl.getClass();
               clientImpl.getClass();
               clientImpl.g = null;
               ExecutorService executor = clientImpl.m;
               if(executor != null) {
                  // shutdownNow keeps queued tasks from starting, and the field is cleared so the
                  // executor is not shut down a second time.
                  executor.shutdownNow();
                  clientImpl.m = null;
               }
            } catch (Exception exception) {
               zzb.zzk("BillingClient", "There was an exception while ending connection!", exception);
            } finally {
               clientImpl.a = 3;
            }

            // Dropping the client makes a second dispose() skip this block.
            billing.client = null;
         }

         // connected is cleared even when no live client was found.
         billing.connected = false;
      }

   }
}
