/*
 * Request body for upload credentials: the after-sale number and how many pictures will be
 * uploaded.
 */
package unnamed;

/**
 * 退货物流图片上传凭证请求
 */
public class LogisticsPictureCredentialRequest {

    private String afterSaleNo;
    private int pictureNum;

    public void setAfterSaleNo(String afterSaleNo) {
        this.afterSaleNo = afterSaleNo;
    }

    public void setPictureNum(int pictureNum) {
        this.pictureNum = pictureNum;
    }
}
