// Stand-in for Firebase Realtime Database's Utilities.hardAssert: a broken internal rule is an error.
package app.tree;

public final class Checks {
    private Checks() {
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
