// Stand-in for an unidentified reflection helper (app.reflect.Reflection): GameScreen only calls
// require(Class) on a class right before it throws.
package app.reflect;

public final class Reflection {
    private Reflection() {
    }

    /** Loads and initializes the given class. */
    public static void require(Class<?> type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Class not available: " + type.getName(), e);
        }
    }
}
