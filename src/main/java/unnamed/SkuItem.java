/*
 * Plain data holder for one SKU entry, adding goods, label and price fields to SkuRequest.
 */
package unnamed;

public final class SkuItem extends SkuRequest {
    public String content;
    public String key;
    public int order;
    public String label;
    public String goodsName;
    public String skuName;
    public int goodsPrice;
    public String goodsPictureUrl;
}
