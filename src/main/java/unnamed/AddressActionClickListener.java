/*
 * Handles clicks on an address row's actions. Mode 0 asks the user to confirm deleting the
 * address, and any other mode hands the address back to the calling screen as the activity result.
 * Both branches treat the adapter's click listener target as the owning AddressListActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.style.IOSStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.activity.AddressListActivity;
import com.ixvorix.repair.ui.mall.adapter.AddressListAdapter;

/**
 * Action click listener for address list items.
 */
public final class AddressActionClickListener implements View.OnClickListener {
    /**
     * 0 routes to the delete confirmation; every other value routes to selection.
     */
    public final int mode;

    public final AddressListAdapter adapter;
    public final Address address;

    public AddressActionClickListener(AddressListAdapter adapter, Address address, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        int mode1 = mode;
        Address address1 = address;
        final AddressListAdapter listAdapter = adapter;
        switch (mode1) {
            case 0:
                AddressListActivity activity = (AddressListActivity) listAdapter.clickListener.target;
                int i  = AddressListActivity.DEFAULT_VALUE;
                // The OK button is set twice: the text overload gives its label, then the listener
                // overload attaches DeleteAddressListener, so that handler is reached only from
                // the OK button and not when the dialog opens.
                MessageDialog.build()
                        .setStyle(IOSStyle.style())
                        .setTitle("温馨提示")
                        .setMessage("确定要删除该收货地址么?")
                        .setOkButton("确定")
                        .setOkTextInfo(new TextInfo().setFontSize(14).setFontColor(ContextCompat.getColor(activity, R.color.bar_grey)))
                        .setCancelButton("取消")
                        .setOkButton(new DeleteAddressListener(activity, address1))
                        .show();
                break;
            default:
                activity = (AddressListActivity) listAdapter.clickListener.target;
                activity.addressId = address1.getAreaId();
                Intent intent = activity.getIntent();
                intent.putExtra("user_address", address1);
                // -1 equals Activity.RESULT_OK; the screen's own intent carries the address back
                // under "user_address" before the screen closes.
                activity.setResult(-1, intent);
                activity.finish();
                break;
        }
    }
}
