/*
 * Request body for a goods search, carrying a name keyword and an integer offset set through
 * setters only.
 */
package unnamed;

/**
 * 搜索商品请求
 */
public class SearchGoodsRequest {

    private String name;
    private int offset;

    public void setName(String name) {
        this.name = name;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
