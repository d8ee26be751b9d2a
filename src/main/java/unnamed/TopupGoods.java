/*
 * Serializable top-up amount option with an id and a price, plus a mutable selected flag.
 */
package unnamed;

import java.io.Serializable;

/**
 * 充值商品
 */
public class TopupGoods implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private int price;
    private boolean selected;

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * selected is the only field with a setter; id and price stay as loaded.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
