/*
 * On the order confirm page, opens the address list with true and the current address id. When no
 * address is set yet, it passes 0.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.mall.activity.AddressListActivity;
import com.ixvorix.repair.ui.mall.order.OrderConfirmActivity;

/**
 * 确认订单页点击收货地址：打开地址列表选择地址
 */
public final class AddressClickListener implements View.OnClickListener
{
    public final OrderConfirmActivity activity;

    public AddressClickListener(OrderConfirmActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Address address = activity.address;
        AddressListActivity.launch(activity, true, address == null ? 0 : address.getId());
    }
}
