/*
 * Keeps one Play Billing connection for the game and turns ownership of remove-ads into a stored
 * preference and a hidden banner. The constructor builds the client with this object as its
 * purchases listener. startConnection reports back through onBillingSetupFinished, which records
 * the connection state and asks for the purchases already owned. Results of a new purchase arrive
 * in onPurchasesUpdated and then take the same path as query results through
 * onQueryPurchasesResponse, so a fresh buy and a restored one end the same way.
 */
package billing;

import app.battleship.LauncherGame;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.norteto.app.battleship.AndroidLauncher;

import java.util.List;

/**
 * The game's Play Billing helper: one client connection and the remove-ads purchase. Once the user
 * owns remove-ads, the "isAdsRemoved" preference is set and the banner hidden. LauncherGame ends
 * the connection when the game is disposed.
 */
public final class BillingManager implements BillingClientStateListener, PurchasesUpdatedListener, PurchasesResponseListener {
   /** The remove-ads product id (MainMenuScreen's removeAdKey). */
   public static final String REMOVE_ADS = "ad_remove";
   public final AndroidLauncher launcher;
   public b0.a_2 client;
   /**
    * Set only by onBillingSetupFinished (true on OK) and onBillingServiceDisconnected;
    * purchaseRemoveAds reads it to choose between launching the flow and reconnecting.
    */
   public boolean connected;

   public BillingManager(AndroidLauncher launcher) {
      this.launcher = launcher;
      this.client = new b0.b_2(launcher, this);
   }

   /** Connects; once connected, the purchases the user owns are read again. */
   public void startConnection() {
      if(client != null) {
         client.startConnection(this);
      }
   }

   /** Starts buying remove-ads; without a connection it reconnects instead, and the user taps again. */
   public void purchaseRemoveAds() {
      // The checks and the flow launch run later on the activity's UI thread, whatever thread
      // calls this method.
      launcher.runOnUiThread(() -> {
         if(client == null) {
            return;
         }
         if(!connected) {
            startConnection();
            return;
         }
         BillingResult result = client.launchBillingFlow(launcher, REMOVE_ADS);
         // When the item is already owned, a purchase query sends it through
         // onQueryPurchasesResponse, which sets the preference and hides the banner just as a new
         // purchase would.
         if(result.getResponseCode() == b0.a_2.BillingResponseCode.ITEM_ALREADY_OWNED) {
            client.queryPurchasesAsync(this);
         }
      });
   }

   @Override
   public void onBillingSetupFinished(BillingResult result) {
      // Any code other than OK leaves connected false, so the next purchaseRemoveAds call tries to
      // connect again instead of buying.
      connected = result.getResponseCode() == b0.a_2.BillingResponseCode.OK;
      if(connected) {
         client.queryPurchasesAsync(this);
      }
   }

   @Override
   public void onBillingServiceDisconnected() {
      connected = false;
   }

   @Override
   public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
      // Cancellations and errors are only logged; the purchases that come with them are then
      // dropped by the response-code check in onQueryPurchasesResponse.
      if(result.getResponseCode() != b0.a_2.BillingResponseCode.OK) {
         launcher.log("BillingManager", "Purchase not made (response " + result.getResponseCode() + "): " + result.getDebugMessage());
      }
      onQueryPurchasesResponse(result, purchases);
   }

   @Override
   public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
      if(result.getResponseCode() != b0.a_2.BillingResponseCode.OK || purchases == null) {
         return;
      }
      for(Purchase purchase : purchases) {
         // Pending purchases do not count; only a purchased item whose products include REMOVE_ADS
         // does. Seeing it again on a later query just repeats the same writes.
         if(purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().contains(REMOVE_ADS)) {
            // flush stores the flag at once, so isAdsRemoved in AndroidLauncher reads true from
            // then on, including after a restart.
            launcher.getPreferences(LauncherGame.PREFERENCES_NAME).putBoolean("isAdsRemoved", true).flush();
            launcher.log("BillingManager", "Remove-ads is owned: ads removed");
            launcher.hideBannerAd();
         }
      }
   }
}
