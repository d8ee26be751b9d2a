/*
 * Payment result holding plain strings for the amount, trade number, status, pay time and remark,
 * plus the VIP details. It is read-only, so the fields are filled only by deserialization or
 * reflection.
 */
package unnamed;

/**
 * 支付结果
 */
public class ResultData {

    private VipInfo vipDetail;
    /**
     * The amount is kept as a string and is not parsed here.
     */
    private String money;
    private String detail;
    private String tradeNo;
    private String status;
    private String payTime;
    private String remark;

    public VipInfo getVipDetail() {
        return vipDetail;
    }

    public String getMoney() {
        return money;
    }

    public String getDetail() {
        return detail;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getStatus() {
        return status;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRemark() {
        return remark;
    }
}
