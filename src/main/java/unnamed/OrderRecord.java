/*
 * A plain data holder for one order record: buyer, detail text, id, money and rebate figures kept
 * as strings, an order time as a long, a status string and a trade number. Each field has a
 * matching getter and setter with no validation or derived values.
 */
package unnamed;

public class OrderRecord {

    private BasicUserInfo buyUser;

    private String detail;

    private long id;

    /**
     * Money, rebate fee and rebate rate are held as strings, so any arithmetic or formatting must
     * parse them first; this class never interprets them.
     */
    private String money;

    /**
     * Order time is stored as a raw long with no unit or conversion applied here.
     */
    private long orderTime;

    private String rebateFee;

    private String rebateRate;

    private String status;

    private String tradeNo;

    public BasicUserInfo getBuyUser() {
        return buyUser;
    }

    public String getDetail() {
        return detail;
    }

    public long getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public String getRebateFee() {
        return rebateFee;
    }

    public String getRebateRate() {
        return rebateRate;
    }

    public String getStatus() {
        return status;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setBuyUser(BasicUserInfo buyUser) {
        this.buyUser = buyUser;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setRebateFee(String rebateFee) {
        this.rebateFee = rebateFee;
    }

    public void setRebateRate(String rebateRate) {
        this.rebateRate = rebateRate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
