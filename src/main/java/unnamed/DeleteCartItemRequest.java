/*
 * Request body carrying the ids of cart items to delete; as a Set, it holds each id at most once.
 */
package unnamed;

import java.util.Set;

/**
 * 删除购物车条目请求
 */
public class DeleteCartItemRequest {

    private Set<Integer> ids;

    public void setIds(Set<Integer> ids) {
        this.ids = ids;
    }
}
