/*
 * Holds two shared static objects, an empty Array and a Hints, created once at class load.
 */
package app.sprite;

import codec.Hints;
import com.badlogic.gdx.utils.Array;

public abstract class Registries {
    public static final Hints encodeHints;
    public static final Array getReadOnly;

    static {
        getReadOnly = new Array();
        encodeHints = new Hints();
    }
}
