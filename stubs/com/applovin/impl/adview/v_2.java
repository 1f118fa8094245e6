// Stand-in for an R8 enum-unboxing helper: an unboxed enum value is its ordinal plus one (0 is
// null), and a() gives the ordinal back.
package com.applovin.impl.adview;

public final class v_2 {
    private v_2() {
    }

    public static int a(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
