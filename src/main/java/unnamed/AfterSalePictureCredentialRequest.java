/*
 * Request body asking for upload credentials for a number of after-sale pictures on an order.
 */
package unnamed;

/**
 * 售后图片上传凭证请求
 */
public class AfterSalePictureCredentialRequest {

    private String orderNo;
    private int pictureNum;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPictureNum(int pictureNum) {
        this.pictureNum = pictureNum;
    }
}
