/*
 * Holds one response's order details; the list stays null unless populated, hence callers'
 * null-to-empty handling.
 */
package unnamed;

import java.util.List;

/**
 * 订单列表
 */
public class OrderList {

    private List<OrderDetail> list;

    public List<OrderDetail> getList() {
        return list;
    }
}
