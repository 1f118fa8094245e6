// Stand-in for Play Billing's BillingClientImpl (R8-renamed to b0.b_2): a client without a store
// or network. It answers unpaid: a purchase flow ends USER_CANCELED and the user owns nothing,
// unless a test calls grantPurchase. Field names are the ones LauncherGame reads.
package b0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.n_2;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 extends a_2 {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** Passes purchase updates to the listener given at creation. */
    public final PurchasesReceiver d;
    /** The billing logger. */
    public final n_2 f = new n_2();
    /** The live connection (here its state listener); null when none. */
    public Object g;
    /** Runs the asynchronous queries; made when connecting. */
    public ExecutorService m;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());

    public b_2(Context context, PurchasesUpdatedListener listener) {
        this.d = new PurchasesReceiver(listener);
    }

    @Override
    public boolean d() {
        return a == 2 && g != null;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        if (d()) {
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            return;
        }
        a = 1;
        if (m == null) {
            m = Executors.newSingleThreadExecutor();
        }
        handler.post(() -> {
            if (a != 1) {
                return;
            }
            a = 2;
            g = listener;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, String productId) {
        if (!d()) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        if (owns(productId)) {
            return new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned");
        }
        handler.post(() -> d.deliver(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    @Override
    public void queryPurchasesAsync(PurchasesResponseListener listener) {
        if (!d()) {
            listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), Collections.emptyList());
            return;
        }
        m.execute(() -> {
            List<Purchase> purchases;
            synchronized (owned) {
                purchases = new ArrayList<>(owned);
            }
            handler.post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases));
        });
    }

    /** Test use only: the user buys productId; the purchase is reported as a purchase flow's would be. */
    public void grantPurchase(String productId) {
        Purchase purchase = new Purchase(productId, Purchase.PurchaseState.PURCHASED);
        owned.add(purchase);
        handler.post(() -> d.deliver(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
    }

    private boolean owns(String productId) {
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (purchase.getProducts().contains(productId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
