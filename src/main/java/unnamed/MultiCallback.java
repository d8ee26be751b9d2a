/*
 * A single class that implements seven listener interfaces and picks its behaviour from the kind
 * number given at construction. The target field holds the object it works on: an activity, a
 * fragment, the push service, a Vector, another MultiCallback or a String. Retrofit responses and
 * failures, list item clicks, fault-code keypad input, push reconnects and packets, follow changes
 * and OCR results all arrive here. They are routed by a switch on kind, or, in methods without a
 * switch, just by casting target. Every method casts target to the type it expects, so a kind
 * paired with the wrong target fails with a ClassCastException on first use.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener;
import com.tencent.ocr.sdk.entity.OcrProcessResult;
import com.tencent.ocr.sdk.entity.VinOcrResult;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.account.activity.PasswordForgetActivity;
import com.ixvorix.repair.ui.account.activity.PhoneRegisterActivity;
import com.ixvorix.repair.ui.article.activity.ArticleCommentActivity;
import com.ixvorix.repair.ui.document.activity.DocSeriesSearchActivity;
import com.ixvorix.repair.ui.document.activity.DocumentBrandActivity;
import com.ixvorix.repair.ui.document.activity.DocumentCorrectActivity;
import com.ixvorix.repair.ui.document.activity.MaintenanceManualActivity;
import com.ixvorix.repair.ui.faultcode.activity.CarFaultCodeSearchActivity;
import com.ixvorix.repair.ui.faultcode.activity.TruckFaultCodeCorrectActivity;
import com.ixvorix.repair.ui.mall.activity.AddressNewActivity;
import com.ixvorix.repair.ui.mall.aftersale.AfterSaleDetailActivity;
import com.ixvorix.repair.ui.mall.aftersale.LogisticsInputActivity;
import com.ixvorix.repair.ui.mall.goods.GoodsCommentActivity;
import com.ixvorix.repair.ui.my.activity.MyNicknameModifyActivity;
import com.ixvorix.repair.ui.my.fragment.MyFollowerListFragment;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseDetailActivity;
import com.ixvorix.repair.ui.user.activity.UserFollowingListActivity;
import com.ixvorix.repair.ui.vehicle.activity.VehicleSeriesActivity;
import com.ixvorix.repair.ui.vin.activity.VinQueryActivity;
import com.ixvorix.repair.ui.vod.course.CategoryCourseListActivity;
import com.ixvorix.repair.ui.wallet.activity.BalanceWithdrawActivity;
import com.ixvorix.repair.wxapi.WXEntryActivity;
import com.xiaomi.push.service.XMPushService;

import java.io.IOException;
import java.util.Vector;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared callback whose behaviour is selected by {@link #kind}; {@link #target} holds the object it acts on.
 *
 */
public final class MultiCallback implements Callback, OnItemClickListener, PushMessageListener,
        FaultCodeInputListener, PushReconnectListener, FollowCallback, ISdkOcrEntityResultListener {

    /**
     * Selects the branch in each switch below. Any value without its own case goes to that
     * method's default branch, and target must then have the type that default branch casts to.
     */
    public final int kind;

    /**
     * Public and not final, so it can be replaced after construction. It stays null when the
     * one-argument constructor is used.
     */
    public Object target;

    /**
     * Sets up the list form: kind 0 with a fresh Vector as target, which is what addEntry and
     * getEntry cast to.
     */
    public MultiCallback() {
        kind = 0;
        target = new Vector();
    }

    /**
     * Leaves target null, so only methods that never read target can run until it is assigned,
     * such as onProcessFailed or the default toString.
     */
    public MultiCallback(int kind) {
        this.kind = kind;
    }

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Most cases follow one order: call e() on the activity, then check the response. A
        // successful status with isOkey() counts as success. A successful status without isOkey()
        // shows the server's getError() text. A login redirect is passed to RepairHelper, and
        // anything else shows a fixed failure message.
        switch (kind) {
            case 1:
                AddressNewActivity activity1 = (AddressNewActivity) target;
                if (response.isSuccessful()) {
                    try {
                        // The body text is stored on the activity before the picker is built from
                        // it. If string() throws, the assignment never happens and the earlier
                        // saved text stays.
                        activity1.savedAddressText = ((ResponseBody) response.body()).string();
                        activity1.showAddressPicker(activity1.savedAddressText);
                    } catch (IOException e) {
                        // A read failure is only logged, and no picker is shown.
                        Log.e("Repair", "Fetch AreaDataFile failed.", e);
                    }
                }
                // Runs after success, a non-successful status and a read failure alike.
                activity1.e();
                return;
            case 3:
                ArticleCommentActivity activity3 = (ArticleCommentActivity) target;
                activity3.e();
                if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
                    activity3.s("提交文章评论成功");
                    activity3.setResult(9320);
                    activity3.finish();
                } else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
                    activity3.s(((BaseResponse) response.body()).getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, activity3, false);
                } else {
                    activity3.s("提交文章评论失败");
                }
                return;
            case 4:
                BalanceWithdrawActivity activity2 = (BalanceWithdrawActivity) target;
                activity2.e();
                if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
                    activity2.s("申请提现成功，请等待审核");
                    activity2.setResult(Activity.RESULT_OK);
                    activity2.finish();
                } else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
                    activity2.s(((BaseResponse) response.body()).getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, activity2, false);
                } else {
                    activity2.s("申请提现失败");
                }
                return;
            case 10:
                DocumentCorrectActivity activity15 = (DocumentCorrectActivity) target;
                activity15.e();
                if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
                    // A successful correction closes the screen without a message, unlike kinds 3,
                    // 4 and 16.
                    activity15.finish();
                } else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
                    activity15.s(((BaseResponse) response.body()).getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, activity15, false);
                } else {
                    activity15.s("提交纠错内容失败");
                }
                return;
            case 12:
                GoodsCommentActivity activity4 = (GoodsCommentActivity) target;
                activity4.e();
                if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
                    ToastUtils.show("评价商品成功");
                    // The order number is posted on the EventBus before the activity finishes, so
                    // subscribers get it while the screen still exists. The activity's own Intent
                    // is sent back as the result data.
                    EventBus.getDefault().post(new OrderRefundEvent(activity4.order.getOrderNo()));
                    activity4.setResult(Activity.RESULT_OK, activity4.getIntent());
                    activity4.finish();
                } else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
                    ToastUtils.show(((BaseResponse) response.body()).getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, activity4, false);
                } else {
                    ToastUtils.show("评价商品失败");
                }
                return;
            case 13:
                LogisticsInputActivity activity5 = (LogisticsInputActivity) target;
                activity5.e();
                if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
                    ToastUtils.show("填写物流成功");
                    // Same order as kind 12, but the event carries the after-sale number.
                    EventBus.getDefault().post(new AfterSaleChangedEvent(activity5.afterSaleNo));
                    activity5.setResult(Activity.RESULT_OK, activity5.getIntent());
                    activity5.finish();
                } else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
                    ToastUtils.show(((BaseResponse) response.body()).getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, activity5, false);
                } else {
                    ToastUtils.show("填写物流失败");
                }
                return;
            case 16:
                MyNicknameModifyActivity activity9 = (MyNicknameModifyActivity) target;
                activity9.e();
                if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
                    activity9.s("申请修改昵称成功，昵称不会立即生效，平台将在1-3个工作日审核");
                    activity9.finish();
                } else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
                    activity9.s(((BaseResponse) response.body()).getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, activity9, false);
                } else {
                    activity9.s(activity9.getString(R.string.message_modify_nickname_failed));
                }
                return;
            case 18:
                PasswordForgetActivity activity10 = (PasswordForgetActivity) target;
                // Here e() is called inside each branch instead of before the checks. There is no
                // redirect branch, so every non-successful status, redirects included, ends in the
                // password-failure string.
                if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
                    activity10.e();
                    Navigator.openLogin(activity10, 4);
                } else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
                    activity10.e();
                    activity10.s(((BaseResponse) response.body()).getError());
                } else {
                    activity10.e();
                    activity10.s(activity10.getString(R.string.message_modify_password_failed));
                }
                return;
            case 21:
                TruckFaultCodeCorrectActivity activity12 = (TruckFaultCodeCorrectActivity) target;
                activity12.e();
                if (response.isSuccessful() && ((BaseResponse) response.body()).isOkey()) {
                    activity12.finish();
                } else if (response.isSuccessful() && !((BaseResponse) response.body()).isOkey()) {
                    activity12.s(((BaseResponse) response.body()).getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, activity12, false);
                } else {
                    activity12.s("提交纠错内容失败");
                }
                return;
            default:
                // The default case handles the WeChat login reply, whose body is an ApiResponse
                // rather than a BaseResponse.
                WXEntryActivity activity6 = (WXEntryActivity) target;
                if (response.isSuccessful() && ((ApiResponse) response.body()).isOkey()) {
                    // The X-Auth-Token header is saved into a new UserStats through UserSession
                    // before the body data is read, so every accepted login stores its token,
                    // whatever branch follows.
                    String authToken = response.headers().get("X-Auth-Token");
                    UserStats token = new UserStats();
                    token.setToken(authToken);
                    UserSession.saveUser(token);
                    LoginArgs loinArgs = (LoginArgs) ((ApiResponse) response.body()).getData();
                    // The access key is stored only when the data is present and its key is not
                    // blank. Otherwise the previously stored key is left as it is.
                    if (loinArgs != null && !RepairHelper.isBlank(loinArgs.getAccessKey())) {
                        AccessKeyStore.saveAccessKey(loinArgs.getAccessKey());
                    }
                    // The phone-number check wins over the password check. For example, data with
                    // both the phone and the password empty leads only to phone registration.
                    if (((LoginArgs) ((ApiResponse) response.body()).getData()).isPhoneNumberEmpty()) {
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        // The login activity finishes before the next screen starts, so it does
                        // not stay on the back stack.
                        activity6.finish();
                        activity6.startActivity(new Intent(activity6, PhoneRegisterActivity.class));
                    } else if (((LoginArgs) ((ApiResponse) response.body()).getData()).isPasswordEmpty()) {
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        activity6.finish();
                        Navigator.openPasswordSetup(activity6, loinArgs);
                    } else {
                        // With phone and password both present, this callback does not finish the
                        // activity. It fetches the account detail, and an AccountDetailCallback
                        // with kind 26 and this activity carries the login on.
                        ApiClient.getService().fetchMyAccountDetail().enqueue(new AccountDetailCallback(26, activity6));
                    }
                } else if (response.isSuccessful() && !((ApiResponse) response.body()).isOkey()) {
                    // If the server rejects the login, the session is cleared and the server's
                    // error text and code go out as an ErrorEvent before the activity closes.
                    UserSession.clearSession();
                    EventBus.getDefault().post(new ErrorEvent(((ApiResponse) response.body()).getError(),
                            ((ApiResponse) response.body()).getErrorCode()));
                    activity6.finish();
                } else {
                    // A non-successful status is reported as a generic login failure with a null
                    // error code.
                    UserSession.clearSession();
                    EventBus.getDefault().post(new ErrorEvent("登录失败", null));
                    activity6.finish();
                }
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // onFailure covers transport or conversion errors. Each case logs the throwable, calls e()
        // and shows the same failure message as the matching onResponse branch. Kind 1 only logs
        // it and calls e().
        switch (kind) {
            case 1:
                Log.e("Repair", "Fetch AreaDataFile failed.", t);
                ((AddressNewActivity) target).e();
                return;
            case 3:
                Log.e("Repair", "Comment article failed.", t);
                ArticleCommentActivity activity3 = (ArticleCommentActivity) target;
                activity3.e();
                activity3.s("提交文章评论失败");
                return;
            case 4:
                Log.e("Repair", "Request to withdraw balance failed.", t);
                BalanceWithdrawActivity activity2 = (BalanceWithdrawActivity) target;
                activity2.e();
                activity2.s("申请提现失败");
                return;
            case 10:
                Log.e("Repair", "Correct document failed.", t);
                DocumentCorrectActivity activity8 = (DocumentCorrectActivity) target;
                activity8.e();
                activity8.s("提交纠错内容失败");
                return;
            case 12:
                Log.e("Repair", "Comment goods failed.", t);
                ((GoodsCommentActivity) target).e();
                ToastUtils.show("评价商品失败");
                return;
            case 13:
                Log.e("Repair", "Submit logistics failed.", t);
                ((LogisticsInputActivity) target).e();
                ToastUtils.show("填写物流失败");
                return;
            case 16:
                Log.e("Repair", "Modify user nickname failed.", t);
                MyNicknameModifyActivity activity9 = (MyNicknameModifyActivity) target;
                activity9.e();
                activity9.s(activity9.getString(R.string.message_modify_nickname_failed));
                return;
            case 18:
                Log.e("Repair", "Modify password failed.", t);
                PasswordForgetActivity activity7 = (PasswordForgetActivity) target;
                activity7.e();
                activity7.s(activity7.getString(R.string.message_modify_password_failed));
                return;
            case 21:
                Log.e("Repair", "Correct truck fault code failed.", t);
                TruckFaultCodeCorrectActivity activity12 = (TruckFaultCodeCorrectActivity) target;
                activity12.e();
                activity12.s("提交纠错内容失败");
                return;
            default:
                // The default case ends like a non-successful login response: the session is
                // cleared, an ErrorEvent is posted and the activity finishes.
                Log.e("Repair", "WeiXin login failed.", t);
                UserSession.clearSession();
                EventBus.getDefault().post(new ErrorEvent("登录失败", null));
                ((WXEntryActivity) target).finish();
        }
    }

    @Override
    public void onItemClick(int position) {
        switch (kind) {
            case 2:
                AfterSaleDetailActivity activity = (AfterSaleDetailActivity) target;
                // Opens the image preview at the clicked position, passing the adapter's e field
                // as the images.
                ImageViewer.openPreview2(position, activity, activity.pictureAdapter.e);
                return;
            case 7:
                CategoryCourseListActivity activity5 = (CategoryCourseListActivity) target;
                ClassificationCoursesRequest courseQuery = activity5.courseQuery;
                // Every item is deselected first, so only the clicked one ends up selected. For
                // example, clicking position 2 while 0 was selected leaves only 2 selected.
                for (CourseClassification v : (java.util.List<CourseClassification>) activity5.classificationAdapter.e) {
                    v.setSelected(false);
                }
                CourseClassification item = (CourseClassification) activity5.classificationAdapter.getItem(position);
                item.setSelected(true);
                // One notify after both changes redraws the old and the new selection together.
                activity5.classificationAdapter.notifyDataSetChanged();
                // Resets to a first-page load and turns load-more back on, so a list that had
                // reached its end can page again under the new classification.
                activity5.loadType = LoadMode.FirstToLoad;
                activity5.refreshLayout.setNoMoreData(false);
                // The query gets setFirstFind(false) and the new classification id before
                // loadData, so the reload uses them.
                courseQuery.setFirstFind(false);
                courseQuery.setClassificationId(item.getId());
                activity5.loadData();
                return;
            case 8:
                DocSeriesSearchActivity activity2 = (DocSeriesSearchActivity) target;
                SeriesItem item2 = (SeriesItem) activity2.seriesAdapter.getItem(position);
                ProductItem product = new ProductItem();
                // A placeholder product with id 0, named after the series, is passed to the
                // document list along with the series and the activity's category.
                product.setId(0);
                product.setName(item2.series.getName());
                Navigator.openDocumentList(activity2, item2.series, activity2.category, product);
                return;
            case 9:
                DocumentBrandActivity activity3 = (DocumentBrandActivity) target;
                VehicleSeries series = (VehicleSeries) activity3.seriesAdapter.getItem(position);
                ProductItem product2 = new ProductItem();
                product2.setId(0);
                product2.setName(series.getName());
                // The category passed on is whatever FreeItemHolder.find returns for the
                // activity's category and the series' category id.
                Navigator.openDocumentList(activity3, series, FreeItemHolder.find(activity3.category, series.getCategoryId()),
                        product2);
                return;
            case 14:
                MaintenanceManualActivity activity4 = (MaintenanceManualActivity) target;
                VehicleSeries current = (VehicleSeries) activity4.seriesAdapter.getItem(position);
                ProductItem product3 = new ProductItem();
                product3.setId(0);
                product3.setName(current.getName());
                Navigator.openDocumentList(activity4, current, FreeItemHolder.find(activity4.category, current.getCategoryId()),
                        product3);
                return;
            case 19:
                RepairCaseDetailActivity activity6 = (RepairCaseDetailActivity) target;
                ImageViewer.openPreview2(position, activity6, activity6.analyzePictureAdapter.e);
                return;
            default:
                // The default case returns the chosen brand and series to the caller under the
                // extras "vehicleBrand" and "vehicleSeries", with RESULT_OK.
                VehicleSeriesActivity activity7 = (VehicleSeriesActivity) target;
                VehicleSeries series2 = (VehicleSeries) activity7.seriesAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("vehicleBrand", activity7.selectedBrand);
                intent.putExtra("vehicleSeries", series2);
                activity7.setResult(Activity.RESULT_OK, intent);
                activity7.finish();
        }
    }

    @Override
    public void onSearchDismiss() {
        // The keypad popup is dismissed before the search runs. onClickSearch gets null because
        // there is no clicked view.
        CarFaultCodeSearchActivity activity = (CarFaultCodeSearchActivity) target;
        activity.keyboardPopup.dismiss();
        activity.onClickSearch(null);
    }

    @Override
    public void onKeyAppend(String key) {
        CarFaultCodeSearchActivity activity = (CarFaultCodeSearchActivity) target;
        String input = activity.searchInput.getText().toString();
        // The key is appended at the end whatever the caret position: "P01" plus "2" gives "P012".
        activity.searchInput.setText(input + key);
        EditText editText = activity.searchInput;
        // setText does not place the caret at the end, so it is moved there and the next key
        // appends after the new text.
        editText.setSelection(editText.getText().toString().length());
    }

    @Override
    public void onKeyDelete() {
        CarFaultCodeSearchActivity activity = (CarFaultCodeSearchActivity) target;
        String input = activity.searchInput.getText().toString();
        // Returns early for input that RepairHelper counts as blank, so the substring below is not
        // reached.
        if (RepairHelper.isBlank(input)) {
            return;
        }
        // Drops the last character: "P012" becomes "P01".
        input = input.substring(0, input.length() - 1);
        activity.searchInput.setText(input);
        EditText editText = activity.searchInput;
        editText.setSelection(editText.getText().toString().length());
    }

    @Override
    public void onReconnect(PushConnection client) {
        XMPushService xmpush = (XMPushService) target;
        // No ping is scheduled while the service has no network connection.
        if (!NetworkState.isConnected(xmpush)) {
            return;
        }
        long timeInMillis = System.currentTimeMillis();
        boolean activeNetwork = NetworkTypes.isActiveNetwork(xmpush);
        // The PingTask gets the current time, the active-network flag and 0, and is scheduled with
        // delay 0.
        TaskQueue.get(xmpush).schedule(new PingTask(xmpush, timeInMillis, activeNetwork, 0), 0);
    }

    @Override
    public void onFollowChanged() {
        switch (kind) {
            case 15:
                ((MyFollowerListFragment) target).adapter.notifyDataSetChanged();
                return;
            default:
                ((UserFollowingListActivity) target).adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPushMessage(PushPacket message) {
        XMPushService xmpush = (XMPushService) target;
        if (message != null) {
            PacketHeader messageB = message.header;
            // Only a PING packet with code 0 schedules a task with flag 1. A null message or any
            // other packet falls through to flag 0. For example, code 0 with "PING" gives 1, while
            // code 1 with "PING" gives 0.
            if (messageB.code == 0 && "PING".equals(messageB.command)) {
                if (!NetworkState.isConnected(xmpush)) {
                    return;
                }
                long currTime = System.currentTimeMillis();
                boolean activeNetwork = NetworkTypes.isActiveNetwork(xmpush);
                TaskQueue.get(xmpush).schedule(new PingTask(xmpush, currTime, activeNetwork, 1), 0);
                return;
            }
        }
        // The connection check is repeated for the fall-through path, because the early check
        // above covers only PING packets.
        if (!NetworkState.isConnected(xmpush)) {
            return;
        }
        long currTime = System.currentTimeMillis();
        boolean activeNetwork = NetworkTypes.isActiveNetwork(xmpush);
        TaskQueue.get(xmpush).schedule(new PingTask(xmpush, currTime, activeNetwork, 0), 0);
    }

    /**
     * Works only when target is a Vector, that is, after the no-argument constructor.
     */
    public final void addEntry(ItemProvider entry) {
        ((Vector) this.target).addElement(entry);
    }

    public final ItemProvider getEntry(int i) {
        // elementAt throws ArrayIndexOutOfBoundsException for i outside 0 to size minus 1. The
        // cast assumes every element was added through addEntry.
        return (ItemProvider) ((Vector) this.target).elementAt(i);
    }

    @Override
    public void onProcessSucceed(Object result, OcrProcessResult ocrProcessResult) {
        VinOcrResult sdkResult = (VinOcrResult) result;
        String imgStr = ocrProcessResult.getImageBase64Str();
        String carNo = sdkResult.getVin();
        String requestId = sdkResult.getRequestId();
        Log.i("OCR", "carLicensePlate: " + carNo);

        // Here target is another MultiCallback, and that one's target is the VinQueryActivity, so
        // the activity is two levels down.
        MultiCallback multiCallback = (MultiCallback) target;
        VinQueryActivity vinActivity = (VinQueryActivity) multiCallback.target;
        vinActivity.vinInput.setText(carNo);
        // The recognized image comes back as base64. It is decoded with DEFAULT flags into bytes,
        // then into a Bitmap for the preview.
        byte[] imgByte = Base64.decode(imgStr, Base64.DEFAULT);
        Bitmap bmp = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
        vinActivity.previewImage.setImageBitmap(bmp);
        vinActivity.historyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProcessFailed(String s, String s1, OcrProcessResult ocrProcessResult) {
        Log.e("OCR", "requestId: " + ocrProcessResult.getRequestId() + ", errorCode: " +
                s + ", message:" + s1);
        // A user cancellation is only logged; every other failure code also shows a toast asking
        // for a rescan.
        if (!"OcrSdk.UserCancelOcr".equals(s)) {
            ToastUtils.show("识别车架号失败，请重新扫描");
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 27:
                // Kind 27 wraps its String target: a target of "conflict" gives "stream:error
                // (conflict)".
                return "stream:error (" + ((String) target) + ")";
            default:
                return super.toString();
        }
    }
}
