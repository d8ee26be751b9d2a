/*
 * Read-only product model: no code here assigns its fields, so they come filled from outside and
 * are exposed through getters only.
 */
package unnamed;

import java.util.List;

/**
 * 商品
 */
public class GoodsItem {

    private int id;
    private String name;
    private String brief;
    private String mainPictureUrl;
    private int minSalePrice;
    private int maxSalePrice;
    private int deliveryType;
    /**
     * Any field never filled stays at its default, null for the lists; the getters return the
     * stored references as they are.
     */
    private List<Sku> skus;
    private List<SkuPropInfo> skuProps;
    private boolean multiSku;
    private boolean unconditionalReturn;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getMainPictureUrl() {
        return mainPictureUrl;
    }

    public int getMinSalePrice() {
        return minSalePrice;
    }

    public int getMaxSalePrice() {
        return maxSalePrice;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public List<Sku> getSkus() {
        return skus;
    }

    public List<SkuPropInfo> getSkuProps() {
        return skuProps;
    }

    public boolean isMultiSku() {
        return multiSku;
    }

    public boolean isUnconditionalReturn() {
        return unconditionalReturn;
    }
}
