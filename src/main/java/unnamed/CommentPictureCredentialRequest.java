/*
 * Asks for upload credentials for a given number of review pictures on one order.
 */
package unnamed;

/**
 * 评价图片上传凭证请求
 */
public class CommentPictureCredentialRequest {

    private String orderNo;
    private int pictureNum;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPictureNum(int pictureNum) {
        this.pictureNum = pictureNum;
    }
}
