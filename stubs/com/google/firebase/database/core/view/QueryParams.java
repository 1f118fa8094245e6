// Stand-in for Firebase Realtime Database's QueryParams: a query's index and its start and end.
package com.google.firebase.database.core.view;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Index;
import com.google.firebase.database.snapshot.Node;

public final class QueryParams {
    public Index ordering;
    public Node startValue;
    public ChildKey startName;
    public Node endValue;
    public ChildKey endName;

    public boolean hasStart() {
        return startValue != null;
    }
}
