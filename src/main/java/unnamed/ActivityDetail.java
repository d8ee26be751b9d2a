/*
 * Extends a member activity item with the list of VIP goods attached to it, held as a plain field
 * with a getter and setter.
 */
package unnamed;

import java.util.List;

public class ActivityDetail extends MemberActivityItem {
    private static final long serialVersionUID = -3906075966781056034L;

    /**
     * 活动对应商品
     */
    private List<VipGoods> goodsList;

    public List<VipGoods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<VipGoods> goodsList) {
        this.goodsList = goodsList;
    }
}
