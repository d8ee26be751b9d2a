/*
 * Describes one SKU line of an order: the cart item id, goods id, SKU id and quantity. Each field
 * has a plain getter and setter.
 */
package unnamed;

import java.io.Serializable;

/**
 * 下单的商品规格
 */
public class SkuRequest implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances compatible while the field layout stays
     * the same.
     */
    private static final long serialVersionUID = 1L;

    private int cartItemId;
    private int goodsId;
    private int goodsSkuId;
    private int number;

    public int getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(int cartItemId) {
        this.cartItemId = cartItemId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(int goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
