// Stand-in for an R8 enum-unboxing helper of another enum: the same mapping as UnboxedEnum (an
// unboxed enum value is its ordinal plus one, 0 is null), which does the work.
package placement;

public final class OtherUnboxedEnum {
    private OtherUnboxedEnum() {
    }

    public static int toOrdinal(int value) {
        return UnboxedEnum.toOrdinal(value);
    }
}
