/*
 * Cart entry holding an id, SKU id, quantity, selection flag and goods. Quantity and selection are
 * the only fields with setters.
 */
package unnamed;

/**
 * 购物车条目
 */
public class CartItem {

    private int id;
    private int skuId;
    /**
     * Summed across entries by CartCache.getCount for the badge.
     */
    private int number;
    private boolean selected;
    private GoodsItem goods;

    public int getId() {
        return id;
    }

    public int getSkuId() {
        return skuId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public GoodsItem getGoods() {
        return goods;
    }
}
