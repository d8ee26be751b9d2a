/*
 * Immutable event carrying the number of the after-sale order that changed.
 */
package unnamed;

/**
 * 售后单状态变化事件
 */
public final class AfterSaleChangedEvent {
    public final String afterSaleNo;

    public AfterSaleChangedEvent(String afterSaleNo) {
        this.afterSaleNo = afterSaleNo;
    }
}
