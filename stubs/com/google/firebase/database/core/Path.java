// Stand-in for Firebase Realtime Database's Path: an immutable list of child keys, "/a/b/c".
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;

import java.util.Arrays;
import java.util.Iterator;

public final class Path implements Iterable<ChildKey>, Comparable<Path> {
    public static final Path EMPTY = new Path(new ChildKey[0]);

    private final ChildKey[] pieces;

    /** Splits "a/b/c" at the slashes; empty segments are skipped. */
    public Path(String pathString) {
        this(Arrays.stream(pathString.split("/")).filter(s -> !s.isEmpty()).map(ChildKey::fromString)
                .toArray(ChildKey[]::new));
    }

    public Path(ChildKey... segments) {
        this.pieces = segments.clone();
    }

    public ChildKey getFront() {
        return pieces.length == 0 ? null : pieces[0];
    }

    public Path popFront() {
        return pieces.length == 0 ? this : new Path(Arrays.copyOfRange(pieces, 1, pieces.length));
    }

    public Path child(ChildKey key) {
        ChildKey[] result = Arrays.copyOf(pieces, pieces.length + 1);
        result[pieces.length] = key;
        return new Path(result);
    }

    public Path child(Path path) {
        ChildKey[] result = Arrays.copyOf(pieces, pieces.length + path.pieces.length);
        System.arraycopy(path.pieces, 0, result, pieces.length, path.pieces.length);
        return new Path(result);
    }

    public boolean isEmpty() {
        return pieces.length == 0;
    }

    /** True when this path is other or one of its ancestors. */
    public boolean contains(Path other) {
        if (pieces.length > other.pieces.length) {
            return false;
        }
        for (int i = 0; i < pieces.length; i++) {
            if (!pieces[i].equals(other.pieces[i])) {
                return false;
            }
        }
        return true;
    }

    /** The part of to below from; from must contain to. */
    public static Path getRelative(Path from, Path to) {
        if (!from.contains(to)) {
            // For example, from /a and to /b/c end here; Firebase throws DatabaseException
            // instead.
            throw new IllegalArgumentException("Path " + to + " is not a child of " + from);
        }
        return new Path(Arrays.copyOfRange(to.pieces, from.pieces.length, to.pieces.length));
    }

    @Override
    public Iterator<ChildKey> iterator() {
        return Arrays.asList(pieces).iterator();
    }

    @Override
    public int compareTo(Path other) {
        for (int i = 0; i < pieces.length && i < other.pieces.length; i++) {
            int diff = pieces[i].compareTo(other.pieces[i]);
            if (diff != 0) {
                return diff;
            }
        }
        return Integer.compare(pieces.length, other.pieces.length);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Path && Arrays.equals(pieces, ((Path) other).pieces);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(pieces);
    }

    @Override
    public String toString() {
        if (pieces.length == 0) {
            return "/";
        }
        StringBuilder sb = new StringBuilder();
        for (ChildKey key : pieces) {
            sb.append('/').append(key.asString());
        }
        return sb.toString();
    }
}
