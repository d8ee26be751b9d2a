/*
 * Response data holding the top-up goods list that TopupGoodsCallback passes to the adapter.
 */
package unnamed;

import java.util.List;

/**
 * 充值商品列表
 */
public class TopupGoodsList {

    private List<TopupGoods> goodsList;

    public List<TopupGoods> getGoodsList() {
        return goodsList;
    }
}
