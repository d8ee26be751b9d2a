/*
 * Write-only request for a list of documents: filters for brand, category, series, folder and
 * name, the position fields idx, offset and offsetId, and a flag for member trial documents. It
 * has a setter for every field and no getters.
 */
package unnamed;

/**
 * 资料列表请求
 */
public class DocumentListRequest {
    /**
     * The int fields hold 0 until their setter is called, and name stays null.
     */
    private int brandId;

    private int categoryId;

    private int seriesId;

    private int folderId;

    private int idx;

    private String name;

    private int offset;

    private int offsetId;

    /**
     * 是否查询会员体验资料
     */
    private boolean queryVipExperiential;

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOffsetId(int offsetId) {
        this.offsetId = offsetId;
    }

    public void setQueryVipExperiential(boolean queryVipExperiential) {
        this.queryVipExperiential = queryVipExperiential;
    }
}
