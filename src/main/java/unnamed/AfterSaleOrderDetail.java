/*
 * Read-only model of an after-sale order's detail. It holds the order number, type and status as
 * codes and texts, the reason, refund fee and refund freight as ints, and the creation time. It
 * also carries flags that this class only passes on: remind visibility, cancel, entering or
 * editing logistics, viewing packages and confirming receipt. orderExtend holds the merchant
 * contact, description and pictures, and skus holds the affected lines.
 */
package unnamed;

import java.util.List;

/**
 * 售后单详情
 */
public class AfterSaleOrderDetail {

    private String afterSaleNo;
    private int type;
    private String typeText;
    /**
     * Numeric status code. statusText and statusDescription are separate display strings, not
     * computed from it here.
     */
    private int status;
    private String statusText;
    private String statusDescription;
    private boolean remindVisible;
    private String reason;
    private int refundFee;
    private int refundFreight;
    private long ctime;
    private boolean afterSaleSucceed;
    private boolean canCancel;
    private boolean canInputLogistics;
    private boolean canEditLogistics;
    private boolean canViewPack;
    private boolean canConfirmReceive;
    private AfterSaleOrderExtend orderExtend;
    private List<AfterSaleSku> skus;

    public String getAfterSaleNo() {
        return afterSaleNo;
    }

    public int getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public boolean isRemindVisible() {
        return remindVisible;
    }

    public String getReason() {
        return reason;
    }

    public int getRefundFee() {
        return refundFee;
    }

    public int getRefundFreight() {
        return refundFreight;
    }

    public long getCtime() {
        return ctime;
    }

    public boolean isAfterSaleSucceed() {
        return afterSaleSucceed;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public boolean isCanInputLogistics() {
        return canInputLogistics;
    }

    public boolean isCanEditLogistics() {
        return canEditLogistics;
    }

    public boolean isCanViewPack() {
        return canViewPack;
    }

    public boolean isCanConfirmReceive() {
        return canConfirmReceive;
    }

    public AfterSaleOrderExtend getOrderExtend() {
        return orderExtend;
    }

    public List<AfterSaleSku> getSkus() {
        return skus;
    }
}
