package unnamed;

public class ExtendedOrderDetail extends OrderDetail {

    private static final long serialVersionUID = -840402435616793395L;

    /**
     * 订单步骤条进展
     */
    private StepProgress orderSteps;
    /**
     * 配送类型文字
     */
    private String deliveryTypeText;
    /**
     * 状态描述
     */
    private String statusDescription;
    /**
     * 收货人信息
     */
    private Receiver receiver;
    /**
     * 支付信息
     */
    private OrderPayment orderPayment;
    /**
     * 服务器时间
     */
    private long serverTime;

    /**
     * @return the orderSteps
     */
    public StepProgress getOrderSteps() {
        return orderSteps;
    }

    /**
     * @param orderSteps the orderSteps to set
     */
    public void setOrderSteps(StepProgress orderSteps) {
        this.orderSteps = orderSteps;
    }

    /**
     * @return the deliveryTypeText
     */
    public String getDeliveryTypeText() {
        return deliveryTypeText;
    }

    /**
     * @param deliveryTypeText the deliveryTypeText to set
     */
    public void setDeliveryTypeText(String deliveryTypeText) {
        this.deliveryTypeText = deliveryTypeText;
    }

    /**
     * @return the statusDescription
     */
    public String getStatusDescription() {
        return statusDescription;
    }

    /**
     * @param statusDescription the statusDescription to set
     */
    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    /**
     * @return the receiver
     */
    public Receiver getReceiver() {
        return receiver;
    }

    /**
     * @param receiver the receiver to set
     */
    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }

    /**
     * @return the orderPayment
     */
    public OrderPayment getOrderPayment() {
        return orderPayment;
    }

    /**
     * @param orderPayment the orderPayment to set
     */
    public void setOrderPayment(OrderPayment orderPayment) {
        this.orderPayment = orderPayment;
    }

    /**
     * @return the serverTime
     */
    public long getServerTime() {
        return serverTime;
    }

    /**
     * @param serverTime the serverTime to set
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
