/*
 * Common response envelope with a success flag, plus an error message and code that callers read
 * when the flag is false.
 */
package unnamed;

/**
 * 接口返回的基本结构：成功标志、错误信息和错误码
 */
public class BaseResponse {
    /**
     * 业务是否成功
     */
    private boolean okey;

    /**
     * 错误信息
     */
    private String error;

    /**
     * 错误码，如 10000001、30000001、40000001
     */
    private String errorCode;

    /**
     * Callers check this before using any payload; when it is false, the error fields describe the
     * failure.
     */
    public boolean isOkey() {
        return okey;
    }

    public String getError() {
        return error;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
