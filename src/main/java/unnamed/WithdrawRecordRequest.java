/*
 * Request body that carries only a long offset id, set through its setter.
 */
package unnamed;

/**
 * 按偏移量加载更多的请求
 */
public class WithdrawRecordRequest {

    private long offsetId;

    public void setOffsetId(long offsetId) {
        this.offsetId = offsetId;
    }
}
