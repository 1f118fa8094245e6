// Stand-in for an R8 enum-unboxing helper: an unboxed enum value is its ordinal plus one (0 is
// null), and toOrdinal() gives the ordinal back.
package placement;

public final class UnboxedEnum {
    private UnboxedEnum() {
    }

    public static int toOrdinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
