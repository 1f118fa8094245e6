// Stand-in for an R8 enum-unboxing helper of another enum: the same mapping as
// com.applovin.impl.adview.v_2 (an unboxed enum value is its ordinal plus one, 0 is null), which
// does the work.
package render;

import com.applovin.impl.adview.v_2;

public final class FontUtils {
    private FontUtils() {
    }

    public static int toOrdinal(int value) {
        return v_2.a(value);
    }
}
