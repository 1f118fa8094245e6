/*
 * Holds two nullable values as an immutable pair whose equality, hash and text form all use both
 * slots in order.
 */
package app.result;

import app.util.UtilityBase;

import java.io.Serializable;

public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        boolean isEqual = false;
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair)) {
            return false;
        }
        // Both slots are compared, first then second, and a mismatch in either leaves isEqual
        // false.
        if (UtilityBase.equalsNullable(this.first, ((Pair) other).first) && UtilityBase.equalsNullable(this.second, ((Pair) other).second)) {
            isEqual = true;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        int secondHash = 0;
        // Hash is 31 * hash(first) + hash(second), with null counting as 0. For example, hashes 1
        // and 2 give 33, while swapping the slots gives 63, so order matters.
        int hashCode = 31 * (this.first == null ? 0 : this.first.hashCode());
        if (this.second != null) {
            secondHash = this.second.hashCode();
        }
        return hashCode + secondHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('(').append(this.first).append(", ").append(this.second).append(')');
        return sb.toString();
    }
}
