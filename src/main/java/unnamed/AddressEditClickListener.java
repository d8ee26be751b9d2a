/*
 * Click handler for one address item, with the action chosen by mode. Mode 0 puts the address in a
 * Bundle and starts AddressNewActivity for result with request code 394223. It uses the adapter's
 * click-listener target, cast to AddressListActivity, as the host. Any other mode hands the same
 * address and view to a new AddressActionClickListener in mode 1.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ixvorix.repair.ui.mall.activity.AddressListActivity;
import com.ixvorix.repair.ui.mall.activity.AddressNewActivity;
import com.ixvorix.repair.ui.mall.adapter.AddressListAdapter;

/**
 * 收货地址项的编辑（0）和选中（1）按钮
 */
public final class AddressEditClickListener implements View.OnClickListener
{
    public final AddressListAdapter adapter;

    public final Address address;

    public final int mode;

    public AddressEditClickListener(AddressListAdapter adapter, Address address, int mode)
    {
        this.adapter = adapter;
        this.address = address;
        this.mode = mode;
    }

    @Override
    public void onClick(View v)
    {
        if (mode == 0)
        {
            // 编辑：打开地址编辑页，保存后列表重新加载
            Bundle bundle = new Bundle();
            bundle.putSerializable("userAddress", address);
            RepairHelper.startActivityForResultWithBundle((AddressListActivity) adapter.clickListener.target, AddressNewActivity.class, 394223, bundle);
        }
        else
        {
            // 选中：同地址操作区的选择
            new AddressActionClickListener(adapter, address, 1).onClick(v);
        }
    }
}
