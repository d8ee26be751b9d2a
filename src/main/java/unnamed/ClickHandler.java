/*
 * One click listener serves many screens: the action number fixed at construction picks the
 * branch, and target is cast to the screen or component that branch expects, so a mismatched pair
 * fails with ClassCastException on click. The branches open pages (address editor, course search,
 * cart, message center), close pages or dialogs, validate and submit address forms and orders to
 * the mall API, and forward clicks to OCR components. Network branches show a loading dialog, then
 * enqueue the call with a callback object that holds the same target and handles the result
 * asynchronously.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.ralsavia.widget.R;
import com.tencent.ocr.sdk.clip.OcrDialogHelper;
import com.tencent.ocr.sdk.fragment.OcrHorDetectFragment;
import com.tencent.ocr.sdk.helper.OcrProcessModeHelper;
import com.tencent.ocr.sdk.view.OcrAgreementShowActivity;
import com.tencent.ocr.sdk.view.ProtocolCheckView;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.mall.activity.AddressListActivity;
import com.ixvorix.repair.ui.mall.activity.AddressNewActivity;
import com.ixvorix.repair.ui.mall.activity.CartGoodsListActivity;
import com.ixvorix.repair.ui.mall.fragment.MallMainFragment;
import com.ixvorix.repair.ui.mall.order.OrderConfirmActivity;
import com.ixvorix.repair.ui.message.activity.MessageCenterActivity;
import com.ixvorix.repair.ui.my.activity.MyCollectionActivity;
import com.ixvorix.repair.ui.my.fragment.MyHomeTabFragment;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoDetailActivity;
import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;
import com.ixvorix.repair.ui.vod.course.CourseSearchActivity;
import com.ixvorix.repair.ui.vod.fragment.CourseRecommendFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 13 each have their own case, and any other value
     * falls to the OCR cancel branch.
     */
    public final int action;
    /**
     * The object the branch acts on. Its required type depends on action, and it is cast without
     * any check.
     */
    public final Object target;

    public ClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0:
                int defaultValue = AddressListActivity.DEFAULT_VALUE;
                Bundle bundle = new Bundle();
                // Opens the address editor with an empty bundle and request code 394223, so the
                // returned result reaches the list page under that code.
                RepairHelper.startActivityForResultWithBundle((AddressListActivity) target, AddressNewActivity.class, 394223, bundle);
                return;
            case 1:
                // The form is copied into the page's userAddress before any validation, so that
                // object holds the typed values even when a check below stops the save.
                final AddressNewActivity activity = (AddressNewActivity) target;
                int alionly = AddressNewActivity.DEFAULT_VALUE;
                // 获取联系人
                activity.userAddress.setContactName(RepairHelper.trimOrNull(activity.nameInput.getText().toString()));
                // 获取电话号码
                activity.userAddress.setContactTel(RepairHelper.trimOrNull(activity.phoneInput.getText().toString()));
                // 获取详细地址
                activity.userAddress.setAddress(RepairHelper.trimOrNull(activity.addressInput.getText().toString()));
                // 获取是否为默认地址
                activity.userAddress.setDefaultAddr(activity.defaultSwitch.isChecked());

                // Checks run in form order and stop at the first failure with a toast, so each
                // click shows at most one message; a null or empty result from trimOrNull fails
                // here.
                if (TextUtils.isEmpty(activity.userAddress.getContactName())) {
                    ToastUtils.show(activity.getString(2131886257));
                    return;
                }

                if (TextUtils.isEmpty(activity.userAddress.getContactTel())) {
                    ToastUtils.show(activity.getString(2131886259));
                    return;
                }

                // The area is not read from a form field here, so an area ID of 0 left on
                // userAddress blocks the save.
                if (activity.userAddress.getAreaId() == 0) {
                    ToastUtils.show(activity.getString(2131886583));
                    return;
                }

                if (TextUtils.isEmpty(activity.userAddress.getAddress())) {
                    ToastUtils.show(activity.getString(2131886256));
                    return;
                }

                // A positive ID marks an existing address, which is sent as a modify request that
                // carries the ID. Otherwise the same five fields go into an add request without an
                // ID. Each request is enqueued with its own callback holding the activity.
                if (activity.userAddress.getId() > 0) {
                    activity.showLoadingDialog();

                    final ModifyUserAddrRequest request = new ModifyUserAddrRequest();

                    // 地址ID参数说明
                    request.setId(activity.userAddress.getId());
                    // 联系人参数说明
                    request.setContactName(activity.userAddress.getContactName());
                    // 电话号码参数说明
                    request.setContactTel(activity.userAddress.getContactTel());
                    // 详细地址参数说明
                    request.setAddress(activity.userAddress.getAddress());
                    // 是否默认地址参数说明
                    request.setDefaultAddr(activity.userAddress.isDefaultAddr());
                    // 地区ID
                    request.setAreaId(activity.userAddress.getAreaId());

                    // 修改地址
                    ApiClient.getMallApi().modifyUserAddr(request).enqueue(new AccountDetailCallback(3, activity));
                    return;
                } else {
                    activity.showLoadingDialog();

                    // 新地址
                    final AddUserAddrRequest addRequest = new AddUserAddrRequest();

                    // 联系人参数说明
                    addRequest.setContactName(activity.userAddress.getContactName());
                    // 电话号码参数说明
                    addRequest.setContactTel(activity.userAddress.getContactTel());
                    // 详细地址参数说明
                    addRequest.setAddress(activity.userAddress.getAddress());
                    // 是否默认地址参数说明
                    addRequest.setDefaultAddr(activity.userAddress.isDefaultAddr());
                    // 地区ID
                    addRequest.setAreaId(activity.userAddress.getAreaId());

                    // 新地址
                    ApiClient.getMallApi().addUserAddr(addRequest).enqueue(new ResultCallback(4, activity));

                    return;
                }
            case 2:
                int cartValue = CartGoodsListActivity.DEFAULT_VALUE;
                ((CartGoodsListActivity) target).settleOrder(view);
                return;
            case 3:
                CaseVideoDetailActivity activity2 = (CaseVideoDetailActivity) target;
                activity2.finish();
                return;
            case 4:
                int courseValue = CourseDetailActivity.DEFAULT_VALUE;
                ((CourseDetailActivity) target).finish();
                return;
            case 5:
                CourseRecommendFragment recommendFragment = (CourseRecommendFragment) target;
                // 打开搜索页面
                Activity activity3 = recommendFragment.getActivity();
                Bundle bundle1 = new Bundle();
                int enterAnim = R.anim.wl_push_in_right;
                int exitAnim = R.anim.wl_push_out_left;
                // Starts the search page with an empty bundle, then sets the slide animations. The
                // override comes after the start call so that it applies to that transition.
                RepairHelper.startActivityWithExtras(activity3, CourseSearchActivity.class, bundle1, false);
                // A failure of the transition override is only logged, so the click does not crash
                // after the search page has started.
                try {
                    activity3.overridePendingTransition(enterAnim, exitAnim);
                } catch (Throwable e) {
                    Log.e("Androidx Widget", "Action failed.", e);
                }
                return;
            case 6:
                ((BottomDialog) target).dismiss();
                return;
            case 7:
                MallMainFragment fragment = (MallMainFragment) target;

                FragmentActivity activity4 = fragment.activity;
                int defvalue = CartGoodsListActivity.DEFAULT_VALUE;

                // A user who is not logged in gets the login page and no cart; the check below
                // then sends a logged-in user whose ID is 0 to the profile prompt instead.
                if (!UserSession.isLoggedIn()) {
                    // 用户未登录
                    AccountLoginActivity.launchForResult(activity4, false);
                    return;
                }

                if (UserSession.isLoggedIn() && UserSession.getUser().getId() == 0) {
                    Navigator.promptUserInfo(activity4);
                    return;
                }

                // 打开商品购物车
                Bundle bundle2 = new Bundle();
                RepairHelper.startActivityWithExtras(activity4, CartGoodsListActivity.class, bundle2, false);

                return;
            case 8:
                MyCollectionActivity activity5 = (MyCollectionActivity) target;
                int tabDocument = MyCollectionActivity.TAB_DOCUMENT;
                // Toggles edit mode for whichever tab is selected, passing that tab's position.
                activity5.switchEditMode(activity5.tabLayout.getSelectedTabPosition());
                return;
            case 9:
                MyHomeTabFragment fragment2 = (MyHomeTabFragment) target;
                // Applies the same login and user-ID gate as the cart branch, here before opening
                // the message center from the fragment.
                if (!UserSession.isLoggedIn()) {
                    // 用户未登录
                    AccountLoginActivity.launchForResult(fragment2.getActivity(), false);
                    return;
                }

                if (UserSession.isLoggedIn() && UserSession.getUser().getId() == 0) {
                    Navigator.promptUserInfo(fragment2.getActivity());
                    return;
                }

                // 打开消息中心
                final Intent intent = new Intent(fragment2.getContext(), MessageCenterActivity.class);
                fragment2.startActivity(intent);
                return;
            case 10:
                ((OcrAgreementShowActivity) target).onAgreeClick(view);
                return;
            case 11:
                ((OcrHorDetectFragment) target).closeCamera();
                OcrDialogHelper.cancelOcr(((OcrHorDetectFragment) target).getActivity());
                return;
            case 12:
                final OrderConfirmActivity orderConfirmActivity = (OrderConfirmActivity) target;
                boolean pending = OrderConfirmActivity.resumeCheckPending;
                // 隐藏系统键盘
                RepairHelper.hideKeyboard(orderConfirmActivity, orderConfirmActivity.remarkInput);

                // Checks run in this order: WeChat client installed, the server's can-create flag,
                // an address when logistics are required, and a non-empty item list. Each failure
                // shows a toast and returns before any loading dialog appears.
                if (!WXApiManager.getWxApi().isWXAppInstalled()) {
                    orderConfirmActivity.showToast("您还未安装微信客户端");
                    return;
                }

                // 校验订单
                if (!orderConfirmActivity.confirmResult.isCanCreateOrder()) {
                    ToastUtils.show("订单不能提交");
                    return;
                }

                // 校验地址
                if (orderConfirmActivity.confirmResult.isRequireLogistics() && orderConfirmActivity.address == null) {
                    ToastUtils.show("请选择收货人");
                    return;
                }

                // 校验商品
                if (orderConfirmActivity.skuList.isEmpty()) {
                    ToastUtils.show("请选择商品");
                    return;
                }

                // The loading dialog is shown only after every check has passed.
                orderConfirmActivity.showLoadingDialog();

                // 创建订单参数
                final CreateOrderRequest orderRequest = new CreateOrderRequest();

                // 买家留言说明
                orderRequest.setRemark(RepairHelper.trimOrNull(orderConfirmActivity.remarkInput.getText().toString()));
                // 用户优惠券ID
                orderRequest.setUserCouponId(0);
                // 促销信息
                orderRequest.setPromotionRequest(orderConfirmActivity.promotionRequest);

                // The address ID is set only when an address was chosen, so orders without
                // logistics may go out with it unset.
                if (orderConfirmActivity.address != null) {
                    orderRequest.setAddressId(orderConfirmActivity.address.getId());
                }

                // Collects the cart item IDs of the submitted SKUs and passes them to the callback
                // with the activity. Because it is a set, a repeated ID is stored once.
                final HashSet cartItemSet = new HashSet<>(5);

                // 商品参数
                List<SkuRequest> skuRequests = new ArrayList<>(orderConfirmActivity.skuList.size());

                // Each SKU is copied into a new request that holds only cart item ID, goods ID,
                // SKU ID and quantity. For example, two SKUs that share cart item 7 give two SKU
                // requests but one set entry.
                for (int j = 0; j < orderConfirmActivity.skuList.size(); j++) {
                    final SkuRequest request = orderConfirmActivity.skuList.get(j);

                    final SkuRequest req = new SkuRequest();
                    // 购物车ID参数说明
                    req.setCartItemId(request.getCartItemId());
                    // 商品ID参数说明
                    req.setGoodsId(request.getGoodsId());
                    // 商品规格ID参数说明
                    req.setGoodsSkuId(request.getGoodsSkuId());
                    // 购买数量
                    req.setNumber(request.getNumber());

                    // 购物车ID参数说明
                    cartItemSet.add(request.getCartItemId());
                    skuRequests.add(req);
                }

                orderRequest.setSkuRequests(skuRequests);

                // 创建订单
                ApiClient.getMallApi().createAPPOrder(orderRequest)
                        .enqueue(new RetrofitCallbackHandler(10, orderConfirmActivity, cartItemSet));
                return;
            case 13:
                ProtocolCheckView.b((ProtocolCheckView) target, view);
                return;
            default:
                ((OcrProcessModeHelper) target).onCancelClick(view);
                return;
        }
    }
}
