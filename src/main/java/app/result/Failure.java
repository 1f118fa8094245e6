/*
 * Wraps a Throwable, passed through a not-null parameter check, as a failed outcome. Equality and
 * hashing follow the wrapped exception, so two Failures match when their exceptions are equal.
 */
package app.result;

import app.util.UtilityBase;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        UtilityBase.checkParameterNotNull(exception, "exception");
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof Failure) && UtilityBase.equalsNullable(this.exception, ((Failure) other).exception);
    }

    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ')';
    }
}
