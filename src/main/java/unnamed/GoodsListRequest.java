/*
 * Carries a group ID and a paging offset for a goods-list request; both are ints that default to
 * 0, and the setters store them without checks.
 */
package unnamed;

public class GoodsListRequest {
    /**
     * 分组ID
     */
    private int groupId;
    /**
     * 分页offset
     */
    private int offset;

    public int getGroupId() {
        return groupId;
    }

    public int getOffset() {
        return offset;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
