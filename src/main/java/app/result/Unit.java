/*
 * A single shared marker object with a fixed string form.
 */
package app.result;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
