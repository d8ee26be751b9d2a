/*
 * Request body asking for the brands under one category id.
 */
package unnamed;

/**
 * 按分类查询品牌请求
 */
public class CategoryBrandsRequest {
    private int categoryId;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
