// Stand-in for an unidentified library's defaults object, of which only the factory is named;
// nothing reads a default from it.
package app.defaults;

public final class Defaults {
    public static Defaults create() {
        return new Defaults();
    }
}
