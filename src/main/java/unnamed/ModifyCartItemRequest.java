/*
 * Request body for changing a cart item's quantity: the item id and the new number, both
 * write-only.
 */
package unnamed;

/**
 * 修改购物车条目数量请求
 */
public class ModifyCartItemRequest {

    private int id;
    private int number;

    public void setId(int id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
