/*
 * Plain data record holding identifiers, a trade number, fee and payment texts, activity details,
 * an invitation code, a refund flag with its text, and three timestamps held as long values. Every
 * field has a matching getter and setter with no checks, so nulls and any numbers pass through
 * unchanged.
 */
package unnamed;

public class VipRecord {

    private String activityDetail;
    /**
     * activityId is an int while id is a long; numeric fields default to 0 and strings to null
     * until set.
     */
    private int activityId;
    /**
     * Timestamps are raw long values; no unit or zone conversion happens in this class.
     */
    private long buyTimeTs;
    private String detail;
    private long endTimeTs;
    private String feeText;
    private long id;
    private String invitationCode;
    private String payChannelText;
    private String payFromText;
    private String payTypeText;
    /**
     * refund defaults to false; refundText is set separately and is not derived from the flag.
     */
    private boolean refund;
    private String refundText;
    private long startTimeTs;
    private String tradeNo;

    public String getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(String activityDetail) {
        this.activityDetail = activityDetail;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public long getBuyTimeTs() {
        return buyTimeTs;
    }

    public void setBuyTimeTs(long buyTimeTs) {
        this.buyTimeTs = buyTimeTs;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getEndTimeTs() {
        return endTimeTs;
    }

    public void setEndTimeTs(long endTimeTs) {
        this.endTimeTs = endTimeTs;
    }

    public String getFeeText() {
        return feeText;
    }

    public void setFeeText(String feeText) {
        this.feeText = feeText;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getPayChannelText() {
        return payChannelText;
    }

    public void setPayChannelText(String payChannelText) {
        this.payChannelText = payChannelText;
    }

    public String getPayFromText() {
        return payFromText;
    }

    public void setPayFromText(String payFromText) {
        this.payFromText = payFromText;
    }

    public String getPayTypeText() {
        return payTypeText;
    }

    public void setPayTypeText(String payTypeText) {
        this.payTypeText = payTypeText;
    }

    public boolean isRefund() {
        return refund;
    }

    public void setRefund(boolean refund) {
        this.refund = refund;
    }

    public String getRefundText() {
        return refundText;
    }

    public void setRefundText(String refundText) {
        this.refundText = refundText;
    }

    public long getStartTimeTs() {
        return startTimeTs;
    }

    public void setStartTimeTs(long startTimeTs) {
        this.startTimeTs = startTimeTs;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }


}
