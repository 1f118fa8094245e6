// Stand-in for Play Billing's internal billing logger (R8-renamed into this package): records the
// client-lifecycle events it is given.
package androidx.fragment.app;

import com.google.android.gms.internal.play_billing.zzff;

import java.util.ArrayList;
import java.util.List;

public class n_2 {
    public final List<zzff> events = new ArrayList<>();

    /** Logs a client-lifecycle event. */
    public void l(zzff event) {
        events.add(event);
    }
}
