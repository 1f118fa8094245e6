// Stand-in for Firebase Realtime Database's ChildKey: the name of one child, ordered with names
// that are whole numbers first (by value), then the rest by text; MIN_NAME and MAX_NAME bound all.
package com.google.firebase.database.snapshot;

public final class ChildKey implements Comparable<ChildKey> {
    public static final ChildKey MIN_NAME = new ChildKey("[MIN_NAME]");
    public static final ChildKey MAX_NAME = new ChildKey("[MAX_NAME]");
    public static final ChildKey PRIORITY = new ChildKey(".priority");

    public final String name;

    private ChildKey(String name) {
        this.name = name;
    }

    public static ChildKey fromString(String name) {
        if (name.equals(MIN_NAME.name)) {
            return MIN_NAME;
        }
        if (name.equals(MAX_NAME.name)) {
            return MAX_NAME;
        }
        if (name.equals(PRIORITY.name)) {
            return PRIORITY;
        }
        return new ChildKey(name);
    }

    public String asString() {
        return name;
    }

    public boolean isPriorityChildName() {
        return this == PRIORITY;
    }

    private Integer intValue() {
        if (name.isEmpty() || name.length() > 10 || !name.matches("-?[0-9]+")) {
            return null;
        }
        long value = Long.parseLong(name);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }

    @Override
    public int compareTo(ChildKey other) {
        if (this == other || name.equals(other.name)) {
            return 0;
        }
        if (this == MIN_NAME || other == MAX_NAME) {
            return -1;
        }
        if (other == MIN_NAME || this == MAX_NAME) {
            return 1;
        }
        Integer a = intValue();
        Integer b = other.intValue();
        if (a != null && b != null) {
            int diff = Integer.compare(a, b);
            return diff != 0 ? diff : Integer.compare(name.length(), other.name.length());
        }
        if (a != null) {
            return -1;
        }
        if (b != null) {
            return 1;
        }
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChildKey && name.equals(((ChildKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "ChildKey(\"" + name + "\")";
    }
}
