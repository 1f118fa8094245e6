// Stand-in for an R8-merged static class: kotlin's Throwable.addSuppressed, and the Firebase
// Realtime Database's conversion of a plain value to a node with a priority.
package merged;

import com.google.firebase.database.snapshot.Node;

import kotlin.ExceptionsKt;

public final class MergedStatics {
    private MergedStatics() {
    }

    public static void addSuppressed(Throwable target, Throwable exception) {
        ExceptionsKt.addSuppressed(target, exception);
    }

    public static Node nodeFromValue(Object value, Node priority) {
        return Node.fromValue(value).withPriority(priority);
    }
}
