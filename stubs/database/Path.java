// Stand-in for the Firebase Realtime Database's Path: a list of child names.
package database;

import snapshot.PathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Path {
    public static final Path EMPTY = new Path(Collections.<PathUtils>emptyList());

    public final List<PathUtils> keys;

    public Path(List<PathUtils> keys) {
        this.keys = keys;
    }

    public Path child(Path other) {
        List<PathUtils> joined = new ArrayList<>(keys);
        joined.addAll(other.keys);
        return new Path(joined);
    }

    public Path child(PathUtils key) {
        List<PathUtils> joined = new ArrayList<>(keys);
        joined.add(key);
        return new Path(joined);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Path && ((Path) other).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (PathUtils key : keys) {
            sb.append('/').append(key.name);
        }
        return sb.length() == 0 ? "/" : sb.toString();
    }
}
