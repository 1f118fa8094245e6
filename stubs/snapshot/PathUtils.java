// Stand-in for the Firebase Realtime Database's ChildKey: the name of one child.
package snapshot;

public final class PathUtils implements Comparable<PathUtils> {
    public final String name;

    private PathUtils(String name) {
        this.name = name;
    }

    public static PathUtils fromString(String name) {
        return new PathUtils(name);
    }

    @Override
    public int compareTo(PathUtils other) {
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PathUtils && ((PathUtils) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
