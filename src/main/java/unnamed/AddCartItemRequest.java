/*
 * Request body for adding an item to the cart: goods id, SKU id and quantity, set through
 * write-only setters.
 */
package unnamed;

/**
 * 加入购物车请求
 */
public class AddCartItemRequest {

    private int goodsId;
    private int skuId;
    private int number;

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
