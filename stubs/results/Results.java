// Stand-in for an R8-merged static class: kotlin's createFailure (internal in kotlin-stdlib, here
// the tree's copy of Result.Failure) and the Firebase Realtime Database's priority parsing.
package results;

import app.result.Failure;

import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.Node;

public final class Results {
    private Results() {
    }

    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }

    /** A priority is a string or a number; null is no priority. path only names the place in errors. */
    public static Node parsePriority(Object path, Object value) {
        if (value == null) {
            return EmptyNode.INSTANCE;
        }
        if (!(value instanceof String) && !(value instanceof Number)) {
            throw new IllegalArgumentException("Invalid Firebase Database priority" + (path == null ? "" : " at " + path) + ": " + value);
        }
        return Node.fromValue(value);
    }
}
