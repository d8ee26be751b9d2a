/*
 * Forwards a tap on an order item's after-sale button to the adapter's callback, passing that
 * item. The callback must be set beforehand, or the click throws NullPointerException.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.mall.adapter.OrderGoodsSkuAdapter;

/**
 * 订单商品项的“申请售后”按钮：交给列表的售后监听
 */
public final class AfterSaleClickListener implements View.OnClickListener
{
    public final OrderGoodsSkuAdapter adapter;

    public final AfterSaleGoods item;

    public AfterSaleClickListener(OrderGoodsSkuAdapter adapter, AfterSaleGoods item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        adapter.callback.onAfterSale(item);
    }
}
