/*
 * Response wrapper holding the logistics packages of an after-sale order.
 */
package unnamed;

import java.util.List;

/**
 * 售后物流包裹列表
 */
public class AfterSalePackList {

    private List<LogisticsPackage> list;

    public List<LogisticsPackage> getList() {
        return list;
    }
}
