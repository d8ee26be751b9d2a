/*
 * Paging request whose only input is the offset id, set before it is sent.
 */
package unnamed;

/**
 * 按偏移ID分页的请求
 */
public class OffsetRequest {
    /**
     * 上一页最后一项的ID
     */
    private int offsetId;

    public void setOffsetId(int offsetId) {
        this.offsetId = offsetId;
    }
}
