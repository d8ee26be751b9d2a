/*
 * Callback that serves three roles, and its two Object fields mean different things in each. As an
 * insets listener, holder is a FitSystemBarUtils that reapplies insets. As an item-click listener,
 * holder is a MallMainFragment and target a GoodsGroupListAdapter, and a click opens
 * GoodsListActivity. As a verification-code listener, holder is a PasswordForgetActivity and
 * target the phone number. Each method casts the fields, so an instance built for one role throws
 * ClassCastException in another.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import com.kongzue.dialogx.util.views.FitSystemBarUtils;
import com.ixvorix.repair.ui.account.activity.PasswordForgetActivity;
import com.ixvorix.repair.ui.mall.adapter.GoodsGroupListAdapter;
import com.ixvorix.repair.ui.mall.fragment.MallMainFragment;
import com.ixvorix.repair.ui.mall.goods.GoodsListActivity;

public final class VerificationCodeCallback implements OnApplyWindowInsetsListener, OnItemClickListener, VerificationCodeDialog.Listener {

    public VerificationCodeCallback(Object holder, Object target) {
        this.holder = holder;
        this.target = target;
    }

    public final Object holder;
    public final Object target;

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        ((FitSystemBarUtils) holder).applyWindowInsets();
        // The insets are returned unchanged, so they still reach later listeners.
        return insets;
    }

    @Override
    public void onItemClick(int position) {
        MallMainFragment fragment = (MallMainFragment) holder;
        GoodsGroup item = (GoodsGroup) ((GoodsGroupListAdapter) target).getItem(position);
        FragmentActivity activity = fragment.activity;
        // The list template comes from the fragment's preloaded data, which must already be
        // loaded.
        ListTemplate listTemplate = fragment.preloadData.getListTemplate();

        Bundle bundle = new Bundle();
        bundle.putSerializable("GoodsGroup", item);
        bundle.putSerializable("ListTemplate", listTemplate);
        // The clicked group and the template travel to the goods list as serializable extras.
        RepairHelper.startActivityWithExtras(activity, GoodsListActivity.class, bundle, Boolean.FALSE);
    }

    @Override
    public void onSuccess(String code) {
        PasswordForgetActivity holder = (PasswordForgetActivity) this.holder;
        String phoneNumber = (String) target;

        // The code and phone number are handed to a UiTask of kind 2 on the UI thread, since this
        // callback may arrive on another thread.
        holder.runOnUiThread(new UiTask(holder, phoneNumber, code, 2));
    }
}
