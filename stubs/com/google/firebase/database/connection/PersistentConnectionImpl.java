// Stand-in for the Firebase Realtime Database's PersistentConnectionImpl: interrupt (begin) and
// resume (end) by reason. There is no connection to hold off here; the reasons that stand are kept.
package com.google.firebase.database.connection;

import java.util.HashSet;
import java.util.Set;

public class PersistentConnectionImpl implements PersistentConnection {
    public final Set<String> interruptReasons = new HashSet<>();

    public void beginEvent(String reason) {
        interruptReasons.add(reason);
    }

    public void endEvent(String reason) {
        interruptReasons.remove(reason);
    }
}
