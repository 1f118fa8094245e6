// Stand-in for Play Billing's internal purchases broadcast manager: passes purchase updates to the
// client's PurchasesUpdatedListener until m() unregisters it.
package b0;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class PurchasesReceiver {
    private PurchasesUpdatedListener listener;

    PurchasesReceiver(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    void deliver(BillingResult result, List<Purchase> purchases) {
        if (listener != null) {
            listener.onPurchasesUpdated(result, purchases);
        }
    }

    /** Unregisters: later updates reach no one. */
    public void m() {
        listener = null;
    }
}
