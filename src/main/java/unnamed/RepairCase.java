/*
 * Repair case entity that adds a paging offset id and a view count to Entity.
 */
package unnamed;

/**
 * 维修案例
 */
public class RepairCase extends Entity {
    /**
     * 分页偏移ID
     */
    private long extendId;

    private int viewTotal;

    public long getExtendId() {
        return extendId;
    }

    public int getViewTotal() {
        return viewTotal;
    }
}
