// Stand-in for an R8 enum-unboxing helper: an unboxed enum value is its ordinal plus one (0 is
// null), and this gives the ordinal back.
package render;

public final class FontUtils {
    private FontUtils() {
    }

    public static int toOrdinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
