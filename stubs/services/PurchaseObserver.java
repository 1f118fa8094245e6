// Stand-in for gdx-pay's Google Billing purchase manager, as the purchases query answers it:
// the purchases it was told, and whether they came from a restore.
package services;

import java.util.ArrayList;
import java.util.List;

public class PurchaseObserver {
    public final List<Object> purchases = new ArrayList<>();
    public boolean fromRestore;

    public void onPurchases(List list, boolean fromRestore) {
        this.fromRestore = fromRestore;
        purchases.addAll(list);
    }
}
