/*
 * Retrofit callback for a request that deletes one shipping address, bound to the address list
 * screen and the address being removed. Every outcome first hides the loading dialog; success
 * removes the address from the adapter's list and shows the empty state when none remain, while
 * failures show a toast, the server's error text, or a login redirect.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.mall.activity.AddressListActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeleteAddressCallback implements Callback<BaseResponse> {

    public final AddressListActivity activity;

    public final Address address;

    public DeleteAddressCallback(AddressListActivity activity, Address address) {
        this.activity = activity;
        this.address = address;
    }

    @Override public final void onFailure(Call<BaseResponse> call, Throwable t) {
        Log.e("Repair", "Delete address failed.", t);
        this.activity.dismissLoadingDialog();
        ToastUtils.show("删除收货地址失败");
    }

    @Override
    public final void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        this.activity.dismissLoadingDialog();
        // Success needs both an HTTP 2xx and a body whose isOkey is true; the else branch splits
        // these two failure cases.
        if (response.isSuccessful() && response.body().isOkey()) {
            List<Address> addressList = this.activity.addressAdapter.items;
            // Removes by equals from the adapter's own items list, the same list then passed back
            // to b.
            addressList.remove(this.address);

            this.activity.addressAdapter.b(addressList);

            if (addressList.isEmpty()) {
                //没有收货地址
                this.activity.emptyState.tag = "暂无收货地址";
                this.activity.emptyState.switchStatus(4);
            }
        } else {
            if (response.isSuccessful() && !response.body().isOkey()) {
                //删除失败（返回逻辑失败）
                this.activity.showToast(response.body().getError());
            } else {
                // Only a non-2xx response reaches here; a login redirect goes to RepairHelper
                // instead of the generic failure toast.
                if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, this.activity, false);
                } else {
                    //删除失败（网络请求失败）
                    ToastUtils.show("删除收货地址失败");
                }
            }
        }
    }
}
