/*
 * Boxes a value that is either a Failure or a success value, and toString tells the two apart by
 * checking for Failure.
 */
package app.result;

import app.util.UtilityBase;

import java.io.Serializable;

public final class Result implements Serializable {
    public static final int DEFAULT_FLAG = 0;
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    /**
     * Takes the raw boxed value, not a Result, and any non-Failure, including null, yields null.
     */
    public static final Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof Result) && UtilityBase.equalsNullable(this.value, ((Result) other).value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value instanceof Failure ? ((Failure) this.value).toString() : "Success(" + this.value + ')';
    }
}
