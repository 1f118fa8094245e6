package app.battleship;

import com.badlogic.gdx.graphics.g2d.E_2;
import com.badlogic.gdx.graphics.g2d.w_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;
import com.norteto.app.battleship.model.MobileService;

import billing.BillingManager;

import java.util.concurrent.ExecutorService;

public final class LauncherGame extends u3.a_2 {
   public F0.l_2 localizer;
   public com.badlogic.gdx.graphics.g2d.e_2 atlas;
   public String opponentId;
   public String roomWatcher;
   public String playerName;
   public String roomId;
   public Boolean consentInfo;
   public Boolean waitingForOpponent;
   public Boolean rematchEnabled;
   public BillingManager billingHelper;
   public MobileService mobileService;
   public i0.k_2 hudStage;
   public i0.j_2 overlayStage;
   public i0.j_2 menuStage;
   public w_2 textureOne;
   public w_2 textureTwo;
   public w_2 textureThree;
   public w_2 textureFour;
   public w_2 textureFive;
   public w_2 textureSix;
   public w_2 textureSeven;
   public w_2 textureEight;
   public w_2 textureNine;
   public F0.c_2 primaryDialog;
   public F0.c_2 secondaryDialog;
   public de.tomgrill.gdxdialogs.core.b_2 dialogs;
   public E_2 loadingIndicator;
   public i0.k_2 remotePlayer;
   public i0.k_2 localPlayer;

   /**
    * Releases screens d and e and resources f and g, then ends the billing connection.
    */
   public final void b() {
      v3.a_2 screen = this.d;
      if(screen != null) {
         screen.a();
      }

      screen = this.e;
      if(screen != null) {
         screen.a();
      }

      s0.d_2 resource = this.f;
      if(resource != null) {
         resource.a();
      }

      resource = this.g;
      if(resource != null) {
         resource.a();
      }

      this.d = null;
      this.e = null;
      a.a();
      b.a();
      BillingManager billing = this.billingHelper;
      if(billing != null) {
         billing.getClass();
         b0.a_2 client = (b0.a_2)billing.client;
         // The connection is ended only when a client exists and d() reports true. Otherwise only
         // connected is reset.
         if(client != null && client.d()) {
            b0.b_2 clientImpl = (b0.b_2)(b0.a_2)billing.client;
            androidx.fragment.app.n_2 logger = clientImpl.f;
            zzfe builder = zzff.zzv();
            builder.zzj(12);
            logger.l((zzff)builder.zzc());

            // Any exception from the shutdown steps is logged, not rethrown.
            try {
               clientImpl.d.m();
               clientImpl.getClass();
               clientImpl.getClass();
               clientImpl.g = null;
               ExecutorService executor = clientImpl.m;
               if(executor != null) {
                  executor.shutdownNow();
                  // Nulling the executor stops a later call from shutting it down twice.
                  clientImpl.m = null;
               }
            } catch (Exception exception) {
               zzb.zzk("BillingClient", "There was an exception while ending connection!", exception);
            } finally {
               // a becomes 3 even when the shutdown threw.
               clientImpl.a = 3;
            }

            // Dropping the client makes a second b() skip this block.
            billing.client = null;
         }

         // connected is false afterwards even when no client existed.
         billing.connected = false;
      }

   }
}
