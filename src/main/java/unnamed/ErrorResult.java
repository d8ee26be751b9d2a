/*
 * Immutable holder of a Throwable and two untyped values; the constructor stores all three exactly
 * as given, nulls included.
 */
package unnamed;

public final class ErrorResult {
    public final Throwable cause;

    public final Object firstValue;

    public final Object secondValue;

    public ErrorResult(Throwable cause, Object firstValue, Object secondValue) {
        this.cause = cause;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
