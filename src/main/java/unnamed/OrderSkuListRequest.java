/*
 * Serializable carrier of the SkuItem list for an order awaiting confirmation.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * 待确认订单的商品规格列表
 */
public class OrderSkuListRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<SkuItem> skuItems;
}
