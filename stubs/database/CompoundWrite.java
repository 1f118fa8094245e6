// Stand-in for the Firebase Realtime Database's CompoundWrite: nodes written at paths.
package database;

import snapshot.DataNode;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CompoundWrite {
    public static final CompoundWrite EMPTY = new CompoundWrite(new LinkedHashMap<>());

    public final LinkedHashMap<Path, DataNode> map;
    public final Iterable writes;

    private CompoundWrite(LinkedHashMap<Path, DataNode> map) {
        this.map = map;
        this.writes = map.entrySet();
    }

    /** A copy with the node written at path. */
    public CompoundWrite addWrite(Path path, DataNode node) {
        LinkedHashMap<Path, DataNode> copy = new LinkedHashMap<>(map);
        copy.put(path, node);
        return new CompoundWrite(copy);
    }
}
