/*
 * Wraps one AfterSaleGoods in a new one-element list and passes it to the activity's
 * openServiceSelect.
 */
package unnamed;

import com.ixvorix.repair.ui.mall.order.OrderDetailActivity;

import java.util.ArrayList;

/**
 * 订单详情里单个商品的售后：以该商品打开售后服务选择
 */
public final class OrderAfterSaleListener
{
    public final OrderDetailActivity activity;

    public OrderAfterSaleListener(OrderDetailActivity activity)
    {
        this.activity = activity;
    }

    public void onAfterSale(AfterSaleGoods goods)
    {
        // Capacity 1 fits the single item.
        ArrayList<AfterSaleGoods> skus = new ArrayList<AfterSaleGoods>(1);
        skus.add(goods);
        activity.openServiceSelect(skus);
    }
}
