/*
 * Encodes a resumed result in one Object: success is the raw value and failure is a Failure
 * wrapper. exceptionOrNull tells the two apart, and any non-Failure value, including null, counts
 * as success.
 */
package unnamed;

/**
 * 续体恢复时的结果：成功时就是值本身，失败时为 Failure
 */
public final class ResultBox {

    private ResultBox() {
    }

    /**
     * 失败的结果 value 中的异常；成功时为 null
     */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }

    /**
     * 失败：带着异常
     */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
