/*
 * Wrapper for the list of entries in a cart response.
 */
package unnamed;

import java.util.List;

/**
 * 购物车
 */
public class CartItems {

    private List<CartItem> items;

    public List<CartItem> getItems() {
        return items;
    }
}
