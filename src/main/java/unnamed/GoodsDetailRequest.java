/*
 * Request body holding only the product id, set through its setter.
 */
package unnamed;

/**
 * 商品详情请求
 */
public class GoodsDetailRequest {

    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
