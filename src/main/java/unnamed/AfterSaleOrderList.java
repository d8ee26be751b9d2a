/*
 * Response wrapper holding a list of after-sale orders.
 */
package unnamed;

import java.util.List;

/**
 * 售后单列表
 */
public class AfterSaleOrderList {

    private List<AfterSaleOrder> list;

    public List<AfterSaleOrder> getList() {
        return list;
    }
}
