package unnamed;

import java.util.List;

/**
 * 售后单详情
 */
public class AfterSaleOrderDetail {

    private String afterSaleNo;
    private int type;
    private String typeText;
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

    public void setRemindVisible(boolean remindVisible) {
        this.remindVisible = remindVisible;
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

    public void setAfterSaleSucceed(boolean afterSaleSucceed) {
        this.afterSaleSucceed = afterSaleSucceed;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public boolean isCanInputLogistics() {
        return canInputLogistics;
    }

    public void setCanInputLogistics(boolean canInputLogistics) {
        this.canInputLogistics = canInputLogistics;
    }

    public boolean isCanEditLogistics() {
        return canEditLogistics;
    }

    public void setCanEditLogistics(boolean canEditLogistics) {
        this.canEditLogistics = canEditLogistics;
    }

    public boolean isCanViewPack() {
        return canViewPack;
    }

    public void setCanViewPack(boolean canViewPack) {
        this.canViewPack = canViewPack;
    }

    public boolean isCanConfirmReceive() {
        return canConfirmReceive;
    }

    public void setCanConfirmReceive(boolean canConfirmReceive) {
        this.canConfirmReceive = canConfirmReceive;
    }

    public AfterSaleOrderExtend getOrderExtend() {
        return orderExtend;
    }

    public List<AfterSaleSku> getSkus() {
        return skus;
    }
}
