/*
 * A Sku plus its id, spec name, picture URL, quantity and an int selection flag.
 */
package unnamed;

/**
 * 商品详情中可选的规格（带选择状态）
 */
public class SelectableSku extends Sku {

    public String skuId;
    public String specName;
    public String pictureUrl;
    public int quantity;
    public int selected;
}
