package unnamed;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable
{
    private static final long serialVersionUID = 3445630769920675649L;
    
    private int afterSaleStatus;
    
    private boolean canAfterSale;
    
    private boolean canBulkRefund;
    
    private boolean canComment;
    
    private boolean canConfirmReceive;
    
    private boolean canPayment;
    
    private boolean canViewTrack;
    
    private String cancelReason;
    
    private long cancelTime;
    
    private int commentStatus;
    
    private long ctime;
    
    private long deliveryTime;
    
    private int deliveryType;
    
    private int discountFee;
    
    private boolean exhangeActionVisible;
    
    private long expireTime;
    
    private int freightFee;
    
    private int goodsTotalFee;
    
    private int id;
    
    private int number;
    
    private String orderNo;
    
    private boolean paid;
    
    private int payFee;
    
    private int payStatus;
    
    private long receivedTime;
    
    private int refundedNum;
    
    private String remark;
    
    private boolean returnActionVisible;
    
    private List<AfterSaleGoods> skus;
    
    private int status;
    
    private String statusText;
    
    private int type;
    
    /**
     * 获取售后状态
     * @return int 售后状态
     */
    public int getAfterSaleStatus()
    {
        return afterSaleStatus;
    }
    
    /**
     * 获取cancelReason
     * @return String 订单取消原因
     */
    public String getCancelReason()
    {
        return cancelReason;
    }
    
    /**
     * 获取cancelTime
     * @return long 取消时间
     */
    public long getCancelTime()
    {
        return cancelTime;
    }
    
    /**
     * 获取commentStatus
     * @return int 评价状态
     */
    public int getCommentStatus()
    {
        return commentStatus;
    }
    
    /**
     * 获取ctime
     * @return long 创建时间
     */
    public long getCtime()
    {
        return ctime;
    }
    
    /**
     * 获取deliveryTime
     * @return long 配送时间
     */
    public long getDeliveryTime()
    {
        return deliveryTime;
    }
    
    /**
     * 获取deliveryType
     * @return int 配送类型
     */
    public int getDeliveryType()
    {
        return deliveryType;
    }
    
    /**
     * 获取discountFee
     * @return int 优惠金额
     */
    public int getDiscountFee()
    {
        return discountFee;
    }
    
    /**
     * 获取expireTime
     * @return long 过期时间
     */
    public long getExpireTime()
    {
        return expireTime;
    }
    
    /**
     * 获取freightFee
     * @return int 配送费用
     */
    public int getFreightFee()
    {
        return freightFee;
    }
    
    /**
     * 获取goodsTotalFee
     * @return int 商品总金额
     */
    public int getGoodsTotalFee()
    {
        return goodsTotalFee;
    }
    
    /**
     * 获取id
     * @return int 主键
     */
    public int getId()
    {
        return id;
    }
    
    /**
     * 获取number
     * @return int 商品数量
     */
    public int getNumber()
    {
        return number;
    }
    
    /**
     * 获取orderNo
     * @return String 订单号
     */
    public String getOrderNo()
    {
        return orderNo;
    }
    
    /**
     * 获取支付费用
     * @return int 支付费用
     */
    public int getPayFee()
    {
        return payFee;
    }
    
    /**
     * 获取payStatus
     * @return int 支付状态
     */
    public int getPayStatus()
    {
        return payStatus;
    }
    
    /**
     * 获取receivedTime
     * @return long 接收时间
     */
    public long getReceivedTime()
    {
        return receivedTime;
    }
    
    /**
     * 获取refundedNum
     * @return int 退款商品数量
     */
    public int getRefundedNum()
    {
        return refundedNum;
    }
    
    /**
     * 获取remark
     * @return String 备注信息
     */
    public String getRemark()
    {
        return remark;
    }
    
    /**
     * 获取skus
     * @return List<AfterSaleGoods> 商品列表
     */
    public List<AfterSaleGoods> getSkus()
    {
        return skus;
    }
    
    /**
     * 获取status
     * @return int 状态
     */
    public int getStatus()
    {
        return status;
    }
    
    /**
     * 获取statusText
     * @return String 状态文本信息
     */
    public String getStatusText()
    {
        return statusText;
    }
    
    /**
     * 获取type
     * @return int 类型
     */
    public int getType()
    {
        return type;
    }
    
    /**
     * 获取canAfterSale
     * @return boolean 是否支持售后
     */
    public boolean isCanAfterSale()
    {
        return canAfterSale;
    }
    
    /**
     * 获取canBulkRefund
     * @return boolean 是否支持批量退款
     */
    public boolean isCanBulkRefund()
    {
        return canBulkRefund;
    }
    
    /**
     * 获取canComment
     * @return boolean 是否可评论
     */
    public boolean isCanComment()
    {
        return canComment;
    }
    
    /**
     * 获取canConfirmReceive
     * @return boolean 是否可确认收货
     */
    public boolean isCanConfirmReceive()
    {
        return canConfirmReceive;
    }
    
    /**
     * 获取canPayment
     * @return boolean 是否可支付
     */
    public boolean isCanPayment()
    {
        return canPayment;
    }
    
    /**
     * 获取canViewTrack
     * @return boolean 是否可查看物流
     */
    public boolean isCanViewTrack()
    {
        return canViewTrack;
    }
    
    /**
     * 获取exhangeActionVisible
     * @return boolean 换货按钮是否可见
     */
    public boolean isExhangeActionVisible()
    {
        return exhangeActionVisible;
    }
    
    /**
     * 获取paid
     * @return boolean 是否已支付
     */
    public boolean isPaid()
    {
        return paid;
    }
    
    /**
     * 获取returnActionVisible
     * @return boolean 退货菜单是否可见
     */
    public boolean isReturnActionVisible()
    {
        return returnActionVisible;
    }
    
    /**
     * 设置afterSaleStatus
     * @param afterSaleStatus afterSaleStatus
     */
    public void setAfterSaleStatus(final int afterSaleStatus)
    {
        this.afterSaleStatus = afterSaleStatus;
    }
    
    /**
     * 设置canAfterSale
     * @param canAfterSale canAfterSale
     */
    public void setCanAfterSale(final boolean canAfterSale)
    {
        this.canAfterSale = canAfterSale;
    }
    
    /**
     * 设置canBulkRefund
     * @param canBulkRefund canBulkRefund
     */
    public void setCanBulkRefund(final boolean canBulkRefund)
    {
        this.canBulkRefund = canBulkRefund;
    }
    
    /**
     * 设置canComment
     * @param canComment canComment
     */
    public void setCanComment(final boolean canComment)
    {
        this.canComment = canComment;
    }
    
    /**
     * 设置canConfirmReceive
     * @param canConfirmReceive canConfirmReceive
     */
    public void setCanConfirmReceive(final boolean canConfirmReceive)
    {
        this.canConfirmReceive = canConfirmReceive;
    }
    
    /**
     * 设置canPayment
     * @param canPayment canPayment
     */
    public void setCanPayment(final boolean canPayment)
    {
        this.canPayment = canPayment;
    }
    
    /**
     * 设置canViewTrack
     * @param canViewTrack canViewTrack
     */
    public void setCanViewTrack(final boolean canViewTrack)
    {
        this.canViewTrack = canViewTrack;
    }
    
    /**
     * 设置cancelReason
     * @param cancelReason cancelReason
     */
    public void setCancelReason(final String cancelReason)
    {
        this.cancelReason = cancelReason;
    }
    
    /**
     * 设置cancelTime
     * @param cancelTime cancelTime
     */
    public void setCancelTime(final long cancelTime)
    {
        this.cancelTime = cancelTime;
    }
    
    /**
     * 设置commentStatus
     * @param commentStatus commentStatus
     */
    public void setCommentStatus(final int commentStatus)
    {
        this.commentStatus = commentStatus;
    }
    
    /**
     * 设置ctime
     * @param ctime ctime
     */
    public void setCtime(final long ctime)
    {
        this.ctime = ctime;
    }
    
    /**
     * 设置deliveryTime
     * @param deliveryTime deliveryTime
     */
    public void setDeliveryTime(final long deliveryTime)
    {
        this.deliveryTime = deliveryTime;
    }
    
    /**
     * 设置deliveryType
     * @param deliveryType deliveryType
     */
    public void setDeliveryType(final int deliveryType)
    {
        this.deliveryType = deliveryType;
    }
    
    /**
     * 设置discountFee
     * @param discountFee discountFee
     */
    public void setDiscountFee(final int discountFee)
    {
        this.discountFee = discountFee;
    }
    
    /**
     * 设置exhangeActionVisible
     * @param exhangeActionVisible exhangeActionVisible
     */
    public void setExhangeActionVisible(final boolean exhangeActionVisible)
    {
        this.exhangeActionVisible = exhangeActionVisible;
    }
    
    /**
     * 设置expireTime
     * @param expireTime expireTime
     */
    public void setExpireTime(final long expireTime)
    {
        this.expireTime = expireTime;
    }
    
    /**
     * 设置freightFee
     * @param freightFee freightFee
     */
    public void setFreightFee(final int freightFee)
    {
        this.freightFee = freightFee;
    }
    
    /**
     * 设置goodsTotalFee
     * @param goodsTotalFee goodsTotalFee
     */
    public void setGoodsTotalFee(final int goodsTotalFee)
    {
        this.goodsTotalFee = goodsTotalFee;
    }
    
    /**
     * 设置id
     * @param id id
     */
    public void setId(final int id)
    {
        this.id = id;
    }
    
    /**
     * 设置number
     * @param number number
     */
    public void setNumber(final int number)
    {
        this.number = number;
    }
    
    /**
     * 设置orderNo
     * @param orderNo orderNo
     */
    public void setOrderNo(final String orderNo)
    {
        this.orderNo = orderNo;
    }
    
    /**
     * 设置paid
     * @param paid paid
     */
    public void setPaid(final boolean paid)
    {
        this.paid = paid;
    }
    
    /**
     * 设置payFee
     * @param payFee payFee
     */
    public void setPayFee(final int payFee)
    {
        this.payFee = payFee;
    }
    
    /**
     * 设置payStatus
     * @param payStatus payStatus
     */
    public void setPayStatus(final int payStatus)
    {
        this.payStatus = payStatus;
    }
    
    /**
     * 设置receivedTime
     * @param receivedTime receivedTime
     */
    public void setReceivedTime(final long receivedTime)
    {
        this.receivedTime = receivedTime;
    }
    
    /**
     * 设置refundedNum
     * @param refundedNum refundedNum
     */
    public void setRefundedNum(final int refundedNum)
    {
        this.refundedNum = refundedNum;
    }
    
    /**
     * 设置remark
     * @param remark remark
     */
    public void setRemark(final String remark)
    {
        this.remark = remark;
    }
    
    /**
     * 设置returnActionVisible
     * @param returnActionVisible returnActionVisible
     */
    public void setReturnActionVisible(final boolean returnActionVisible)
    {
        this.returnActionVisible = returnActionVisible;
    }
    
    /**
     * 设置skus
     * @param skus skus
     */
    public void setSkus(final List<AfterSaleGoods> skus)
    {
        this.skus = skus;
    }
    
    /**
     * 设置status
     * @param status status
     */
    public void setStatus(final int status)
    {
        this.status = status;
    }
    
    /**
     * 设置statusText
     * @param statusText statusText
     */
    public void setStatusText(final String statusText)
    {
        this.statusText = statusText;
    }
    
    /**
     * 设置type
     * @param type type
     */
    public void setType(final int type)
    {
        this.type = type;
    }
    
}
