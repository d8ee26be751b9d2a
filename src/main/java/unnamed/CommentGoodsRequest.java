/*
 * Carries an order's goods reviews. The order number names the order, bucketName names the storage
 * bucket for review pictures, and there is one SkuComment per item.
 */
package unnamed;

import java.util.List;

/**
 * 评价商品请求
 */
public class CommentGoodsRequest {

    private String orderNo;
    private String bucketName;
    private List<SkuComment> skuComments;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setSkuComments(List<SkuComment> skuComments) {
        this.skuComments = skuComments;
    }
}
