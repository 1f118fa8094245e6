/*
 * Holds three untyped values in final fields set once by the constructor, which calls HolderBase's
 * no-argument constructor implicitly.
 */
package app.battleship;

import base.HolderBase;

public final class ThreeSlotHolder extends HolderBase {
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;

    public ThreeSlotHolder(Object a, Object b, Object c, int kind) {
        firstValue = a;
        secondValue = b;
        thirdValue = c;
    }
}
