// Stand-in for Play Billing's BillingClient (R8-renamed to b0.a_2): the client the game's
// BillingManager uses; b_2 is the implementation.
package b0;

import android.app.Activity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

public abstract class a_2 {
    /** Whether the connection is set up (BillingClient.isReady). */
    public abstract boolean d();

    public abstract void startConnection(BillingClientStateListener listener);

    /** Starts buying one product; the outcome goes to the client's PurchasesUpdatedListener. */
    public abstract BillingResult launchBillingFlow(Activity activity, String productId);

    public abstract void queryPurchasesAsync(PurchasesResponseListener listener);

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
    }
}
