/*
 * Response payload with the VIP product list and a flag saying whether the user is logged in.
 */
package unnamed;

import java.util.List;

/**
 * VIP商品列表
 */
public class VipGoodsData {

    private boolean loggedIn;
    private List<VipGoods> vipGoodsList;

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public List<VipGoods> getVipGoodsList() {
        return vipGoodsList;
    }
}
