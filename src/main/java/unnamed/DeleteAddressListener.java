/*
 * Runs when the user confirms deleting an address. It builds a delete request carrying the address
 * id, shows the loading dialog and enqueues the call. The result goes to a DeleteAddressCallback
 * built with the same activity and address.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.mall.activity.AddressListActivity;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

/**
 * 删除收货地址的确认：提交删除，结果交给 DeleteAddressCallback
 */
public final class DeleteAddressListener implements OnDialogButtonClickListener<MessageDialog>
{
    public final AddressListActivity activity;

    public final Address address;

    public DeleteAddressListener(AddressListActivity activity, Address address)
    {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public boolean onClick(MessageDialog dialog, View v)
    {
        DeleteUserAddrRequest request = new DeleteUserAddrRequest();
        request.setId(address.getId());

        activity.showLoadingDialog();
        // Asynchronous: onClick returns before the server answers, and the outcome is handled only
        // in DeleteAddressCallback.
        ApiClient.getMallApi().deleteUserAddr(request).enqueue(new DeleteAddressCallback(activity, address));
        return false;
    }
}
