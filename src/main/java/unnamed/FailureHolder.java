/*
 * Wraps the throwable that ended a result; toString gives, for example,
 * Failure[java.io.IOException: timeout].
 */
package unnamed;

/**
 * 以异常结束的结果：结束的原因
 */
public class FailureHolder {
    public final Throwable cause;

    public FailureHolder(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "Failure[" + cause + "]";
    }
}
