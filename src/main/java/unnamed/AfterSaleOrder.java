/*
 * Read-only model of one after-sale order in a list. It holds its ids and numbers, type, status
 * text, creation time as a long, item count, refund fee as an int, a success and a cancel flag,
 * and its SKU lines. It has getters only. canCancel and afterSaleSucceed are stored as given, not
 * derived from any other field here.
 */
package unnamed;

import java.util.List;

/**
 * 售后单
 */
public class AfterSaleOrder {

    private int id;
    private String afterSaleNo;
    private String orderNo;
    private int type;
    private String statusText;
    private long ctime;
    private int afterSaleNum;
    private int refundFee;
    private boolean afterSaleSucceed;
    private boolean canCancel;
    private List<AfterSaleSku> skus;

    public int getId() {
        return id;
    }

    public String getAfterSaleNo() {
        return afterSaleNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getType() {
        return type;
    }

    public String getStatusText() {
        return statusText;
    }

    public long getCtime() {
        return ctime;
    }

    public int getAfterSaleNum() {
        return afterSaleNum;
    }

    public int getRefundFee() {
        return refundFee;
    }

    public boolean isAfterSaleSucceed() {
        return afterSaleSucceed;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public List<AfterSaleSku> getSkus() {
        return skus;
    }
}
