/*
 * Request body pairing a category id with its list of brand ids; the list reference is stored as
 * given, not copied.
 */
package unnamed;

import java.util.List;

/**
 * 关注品牌请求：分类和该分类下关注的全部品牌
 */
public class FollowBrandsRequest {
    private int categoryId;

    private List<Integer> brandIds;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setBrandIds(List<Integer> brandIds) {
        this.brandIds = brandIds;
    }
}
