/*
 * Keeps one process-wide cart list that setItems replaces as a whole. getCount sums the quantities
 * for the badge, while getItemCount counts entries. All three methods synchronize on
 * CartCache.class, which matches the lock rule on the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局购物车：保存服务端最近返回的购物车条目，供角标与购物车页使用
 */
public final class CartCache
{
    // 购物车条目，改动时锁 CartCache.class
    public static final List<CartItem> items = new ArrayList<CartItem>();

    private CartCache()
    {
    }

    /**
     * 保存购物车条目
     */
    public static synchronized void setItems(List<CartItem> cartItems)
    {
        items.clear();
        // A null argument leaves the cart empty instead of failing.
        if (cartItems != null)
        {
            items.addAll(cartItems);
        }
    }

    /**
     * 商品总件数（角标）
     */
    public static synchronized int getCount()
    {
        int count = 0;
        for (CartItem item : items)
        {
            // For example, entries with quantities 2 and 3 give a count of 5.
            count += item.getNumber();
        }
        return count;
    }

    /**
     * 条目数
     */
    public static synchronized int getItemCount()
    {
        return items.size();
    }
}
