/*
 * Represents one fixed version, exposed as INSTANCE, that compares by its int code. Every instance
 * gets the same code, so any two are equal and compare as 0.
 */
package app.result;

import ranges.IntRange;

import app.util.UtilityBase;

public final class Version implements Comparable {
    public static final Version INSTANCE = new Version();
    public final int code;

    public Version() {
        // All three components are constants within 0 to 255, so this check passes on every
        // construction.
        if (!(new IntRange(0, 255, 1).contains(1) && new IntRange(0, 255, 1).contains(8) && new IntRange(0, 255, 1).contains(22))) {
            throw new IllegalArgumentException("Version components are out of range: 1.8.22");
        }
        this.code = 67606;
    }

    @Override
    public int compareTo(Object other) {
        // A non-Version argument fails at this cast before the null check runs.
        Version version = (Version) other;
        UtilityBase.checkParameterNotNull(version, "other");
        return this.code - version.code;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof Version && this.code == ((Version) other).code);
    }

    @Override
    public int hashCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return "1.8.22";
    }
}
