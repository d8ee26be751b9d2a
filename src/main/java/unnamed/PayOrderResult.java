/*
 * Read-only result of placing a pay order: the trade number plus the app id, partner id, prepay
 * id, nonce string, timestamp, package value and signature. There are no setters, so the private
 * fields are filled from outside the class.
 */
package unnamed;

/**
 * 微信支付下单结果
 */
public class PayOrderResult {

    private String tradeNo;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packageValue;
    private String sign;

    public String getTradeNo() {
        return tradeNo;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
