/*
 * Lets a single class serve many unrelated roles, where the int type picks the role and decides
 * what the untyped target is cast to. The roles are a Retrofit callback for one screen, a list
 * click handler, a drawable transcoder over Resources, a push-report helper holding a Context, an
 * executor wrapper, a seed source and a notice badge holder. Push reporting runs through the
 * static report methods, which fetch the lazy singleton and call reportWithType, reportInternal or
 * reportResult. Each of those passes a chain of ManifestHelper and config checks before
 * reportActivityResult builds the event for PushReporter. A callback must be built with the type
 * code that matches its target's class, or the first cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.load.Options;
import com.ralsavia.widget.filtertab.FilterTabView;
import com.ralsavia.widget.filtertab.popupwindow.BasePopupWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.account.activity.PasswordForgetActivity;
import com.ixvorix.repair.ui.account.activity.PhoneRegisterActivity;
import com.ixvorix.repair.ui.document.activity.DocumentBrandActivity;
import com.ixvorix.repair.ui.issue.activity.IssueDetailActivity;
import com.ixvorix.repair.ui.issue.activity.IssueNewActivity;
import com.ixvorix.repair.ui.issue.activity.IssueReplyActivity;
import com.ixvorix.repair.ui.issue.adapter.IssueCostAdapter;
import com.ixvorix.repair.ui.mall.activity.AddressNewActivity;
import com.ixvorix.repair.ui.mall.aftersale.AfterSaleDetailActivity;
import com.ixvorix.repair.ui.mall.order.OrderDetailActivity;
import com.ixvorix.repair.ui.my.activity.MyProfileActivity;
import com.ixvorix.repair.ui.my.fragment.MyFollowingListFragment;
import com.ixvorix.repair.ui.setting.activity.AppSettingActivity;
import com.ixvorix.repair.ui.vod.activity.FollowBrandActivity;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoBuyActivity;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoListActivity;
import com.ixvorix.repair.ui.vod.course.CourseBuyActivity;
import com.ixvorix.repair.ui.vod.fragment.CourseCommentFragment;
import com.ixvorix.repair.ui.wallet.activity.BankCardDeleteActivity;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Type codes handled below: 2 login, 4 new address, 5 after-sale cancel, 6 logout, 8 bank card
 * delete, 13 and 15 purchases, 16 comment paging, 21 issue reply, 25 avatar upload, 27 order
 * receipt, 28 verification code, 14, 17 and 19 item clicks, 0 push reporting, 7 badge, 22 map, 23
 * byte copy.
 */
public final class ResultCallback
        implements Callback, ResourceTranscoder, OnItemClickListener, FollowCallback {
    /**
     * Fixed at construction and used by the switches in onResponse, onFailure and onItemClick. A
     * code that one of those switches doesn't list falls to its default branch, which casts target
     * to PhoneRegisterActivity for network results and IssueNewActivity for clicks.
     */
    public final int type;

    /**
     * Its real class depends on type, and every method casts it without checking. It isn't final
     * because updateBadge swaps in a newer NoticeStatus.
     */
    public Object target;

    /**
     * General form, where the caller passes the target whose class matches the type code.
     */
    public ResultCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Leaves target null for every type except 22, which gets an empty HashMap.
     */
    public ResultCallback(int type) {
        this.type = type;

        switch (type) {
            case 22: {
                target = new HashMap<>();
                new HashMap<>();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Copies the first length bytes into a new array, so later writes to msg don't change target.
     * A negative length, or one beyond msg.length, makes the allocation or the copy throw.
     */
    public ResultCallback(byte[] msg, int length) {
        this.type = 23;
        this.target = new byte[length];
        System.arraycopy(msg, 0, target, 0, length);
    }

    /**
     * Keeps the application context instead of the one passed in, so the long-lived singleton
     * never keeps a passed Activity reachable.
     */
    public ResultCallback(Context context) {
        this.type = 0;
        this.target = context.getApplicationContext();
    }

    /**
     * Wraps the badge's value in a fresh NoticeStatus, which updateBadge later reads back through
     * a cast.
     */
    public ResultCallback(NoticeCategory status) {
        this.type = 7;
        this.target = new NoticeStatus(status.getValue(), true);
    }

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * half-built object.
     */
    public static volatile ResultCallback instance;

    /**
     * Type 1 with a null target, since the type-only constructor fills target only for type 22.
     */
    public static final ResultCallback defaultInstance = new ResultCallback(1);

    /**
     * 主线程执行器（类型 10，target 为 MainCallback），由应用启动时设置
     */
    public static ResultCallback mainInstance;

    /**
     * The first caller's context creates the instance. Later calls ignore their context argument
     * and return that same object.
     */
    public static ResultCallback getInstance(Context context) {
        if (instance == null) {
            synchronized (ResultCallback.class) {
                if (instance == null) {
                    instance = new ResultCallback(context);
                }

            }
        }

        return instance;
    }

    public static volatile ResultCallback instanceWithContext;

    /**
     * Returns without reporting when the intent is null. The mipush_notified extra defaults to
     * false, and reportResult drops the event unless it is true. The callback int becomes the
     * event's result value and token becomes its exception text.
     */
    public static void reportNotificationClick(Context context, Intent intent, int callback,
                                               Throwable token) {
        if (intent == null) {
            return;
        }

        boolean passThrough = intent.getBooleanExtra("mipush_notified", false);
        String messageId = intent.getStringExtra("messageId");

        ResultCallback instanceWithContext = getInstance(context);
        instanceWithContext.reportResult(messageId, intent, callback, passThrough, token, System.currentTimeMillis());
    }

    /**
     * Reports result 0 and always passes true for the final check in reportInternal. It stamps the
     * event with the caller's startClick rather than the current time.
     */
    public static void reportNotificationArrived(Context context, PushMessage message, Intent intent,
                                                 long startClick) {
        ResultCallback instanceWithContext = getInstance(context);
        instanceWithContext.reportInternal(message, intent, 0, true, startClick);
    }

    /**
     * Reports result 4. open goes in as reportInternal's last check, so false means nothing is
     * sent.
     */
    public static void reportPassThrough(Context context, PushMessage message, Intent intent,
                                         boolean open) {
        ResultCallback instanceWithContext = getInstance(context);
        instanceWithContext.reportWithType(message, intent, 4, open);
    }

    /**
     * Picks the result code from the account config. An empty id or key gives 6, a full but
     * inactive account gives 7, and an active account gives 5. As in reportPassThrough, open false
     * suppresses the report.
     */
    public static void reportNotificationStatus(Context context, PushMessage message, Intent intent,
                                                boolean open) {
        PushConfig config = PushConfig.getInstance(context);
        if (TextUtils.isEmpty(config.account.id) || TextUtils.isEmpty(config.account.key)) {
            getInstance(context).reportWithType(message, intent, 6, open);
        } else {
            if (!config.account.active) {
                ResultCallback instance = getInstance(context);
                instance.reportWithType(message, intent, 7, open);
            } else {
                ResultCallback instance = getInstance(context);
                instance.reportWithType(message, intent, 5, open);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        switch (type) {
            // Single selection: every classification is cleared before the clicked one is set, so
            // exactly one stays selected. Its id and name are then copied into the activity's
            // category before loadBrands runs, so the reload uses the new choice.
            case 17: {
                DocumentBrandActivity activity = (DocumentBrandActivity) target;
                List<DocumentClassification> classifications = activity.classificationAdapter.items;
                for (DocumentClassification classification : classifications) {
                    classification.setSelected(false);
                }
                DocumentClassification classification =
                        (DocumentClassification) activity.classificationAdapter.getItem(position);
                classification.setSelected(true);

                activity.classificationAdapter.notifyDataSetChanged();

                activity.category.id = classification.getId();
                activity.category.name = classification.getName();
                activity.loadBrands();
                break;
            }
            case 14: {
                CaseVideoListActivity activity = (CaseVideoListActivity) target;
                VehicleBrand followedBrand =
                        (VehicleBrand) activity.followedBrandAdapter.getItem(position);
                // An entry with id 0 isn't a brand to filter by. It sends the user to log in
                // first, or opens FollowBrandActivity with request code 10 and the current
                // category in a bundle.
                if (followedBrand.getId() == 0) {
                    CategoryItem category = activity.category;
                    int REQUEST_CODE = FollowBrandActivity.DEFAULT_VALUE;

                    if (!UserSession.isLoggedIn()) {
                        AccountLoginActivity.launchForResult(activity, false);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("category", category);
                        RepairHelper.startActivityForResultWithBundle(activity,
                                FollowBrandActivity.class, 10, bundle);
                    }
                } else {
                    // Resets paging to a first load and clears the no-more-data flag before
                    // reloading, so a list that had reached its end can page again under the new
                    // brand.
                    activity.findMoreRequest.setBrandId(followedBrand.getId());
                    activity.loadType = LoadMode.FirstToLoad;
                    activity.findMoreRequest.setFirstFind(false);

                    activity.refreshLayout.setNoMoreData(false);
                    activity.loadData();

                    FilterTabView filterTabView = activity.filterTabView;
                    String name = followedBrand.getName();
                    // Tab and popup index 1 are taken to be the brand filter, so the tab text and
                    // the popup selection both follow the clicked brand.
                    filterTabView.tabTextViews.get(1)
                            .setText(name);

                    BasePopupWindow popup = (BasePopupWindow) activity.filterTabView
                            .getPopupWs().get(1);
                    // The selection is only pushed into the popup when the popup at index 1 is a
                    // BrandFilterPopup, and otherwise left alone.
                    if (popup instanceof BrandFilterPopup) {
                        BrandFilterPopup brandFilterPopup = (BrandFilterPopup) popup;
                        brandFilterPopup.selectBrand(followedBrand.getId());
                    }
                }
                break;
            }

            case 19: {
                IssueDetailActivity activity = (IssueDetailActivity) target;
                // Opens the picture preview at the clicked position over all of the adapter's
                // pictures.
                ImageViewer.openPreview2(position, activity, activity.pictureAdapter.items);
                break;
            }
            default: {
                IssueNewActivity activity = (IssueNewActivity) target;
                IssueCostAdapter adapter = activity.costAdapter;
                List<CostItem> data = adapter.items;
                // Toggles the clicked cost item and clears all others, so at most one stays
                // selected. Example: with item 0 selected, clicking 0 leaves none selected, while
                // clicking 1 leaves only item 1 selected.
                for (int i = 0; i < data.size(); i++) {
                    CostItem costItem = data.get(i);
                    if (i == position) {
                        if (costItem.selected) {
                            costItem.selected = false;
                        } else {
                            costItem.selected = true;
                        }
                    } else {
                        costItem.selected = false;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public LoadResult transcode(LoadResult toTranscode, Options options) {
        // The cast happens before the null check, so a target that isn't Resources throws even for
        // null input. A null resource yields null and anything else is wrapped in a
        // DrawableResult.
        Resources resources = (Resources) target;

        if (toTranscode == null) {
            return null;
        } else {
            return new DrawableResult(resources, toTranscode);
        }
    }

    /**
     * Same as reportInternal, stamped with the current time.
     */
    public void reportWithType(PushMessage msg, Intent intent, int type, boolean value) {
        reportInternal(msg, intent, type, value, System.currentTimeMillis());
    }

    public void reportResult(String messageId, Intent intent, int callbackClass,
                             boolean passThrough, Throwable token, long origin) {
        // Gives up silently on a null context, an empty messageId, a disabled manifest, reporting
        // switched off, or passThrough false. Only then does it read the appId from PushConfig and
        // report under this app's package name.
        Context context = (Context) target;

        if (context != null && !TextUtils.isEmpty(messageId)) {
            if (ManifestHelper.isDisabled(context)) {
                return;
            }

            if (!ManifestHelper.isReportEnabled()) {
                return;
            }

            if (!passThrough) {
                return;
            }

            PushConfig config = PushConfig.getInstance(context);
            String appId = config.account.appId;
            reportActivityResult(messageId, context.getPackageName(), appId, intent,
                    callbackClass, token, origin);
        }
    }

    /**
     * Builds an sdk_start_activity event whose extras always hold result, time and sdk_vc, plus
     * the exception text when one is given. Example: result 5 at time T gives {result:"5",
     * time:"T", sdk_vc:"70124"}.
     */
    public void reportActivityResult(String messageId, String packageName, String appId,
                                     Intent intent, int result, Throwable callback, long timeNow) {
        try {
            LogUtil.info("click to start activity result:" + result);

            ReportEvent msg = new ReportEvent(messageId, false);
            msg.eventType = "sdk_start_activity";
            msg.appId = appId;
            msg.packageName = packageName;
            msg.extras = new HashMap<>();
            msg.extras.put("result", String.valueOf(result));
            msg.extras.put("time", String.valueOf(timeNow));
            msg.extras.put("sdk_vc", String.valueOf(70124));

            if (callback != null) {
                msg.extras.put("sdk_pull_exception", String.valueOf(callback));
            }

            if (intent != null) {
                // Missing timing extras read as 0, so each of the three timings is added only when
                // the intent carries a positive value.
                long ncaCreateTime = intent.getLongExtra("nca_create_time", 0L);
                if (ncaCreateTime > 0L) {
                    msg.extras.put("nca_create_time", String.valueOf(ncaCreateTime));
                }
                long ncaResumeTime = intent.getLongExtra("nca_resume_time", 0L);
                if (ncaResumeTime > 0L) {
                    msg.extras.put("nca_resume_time", String.valueOf(ncaResumeTime));
                }
                long pmhHandleTime = intent.getLongExtra("pmh_handle_time", 0L);
                if (pmhHandleTime > 0L) {
                    msg.extras.put("pmh_handle_time", String.valueOf(pmhHandleTime));
                }
            }

            PushReporter.getInstance((Context) target)
                    .report(msg, ActionType.Notification, false, false, null, true, packageName, appId, true, false);
        } catch (Throwable e) {
            LogUtil.warn("exception occurred in report pull result, exception: " + e);
        }
    }

    @Override
    public void onFollowChanged() {
        // Redraws every row of the following list after a follow change.
        MyFollowingListFragment fragment = (MyFollowingListFragment) target;
        fragment.adapter.notifyDataSetChanged();
    }

    public void reportInternal(PushMessage msg, Intent intent, int type, boolean checkSdwan,
                               long timeNow) {
        // The checks run in order: manifest enabled, reporting enabled, action SendMessage,
        // metaInfo present, then the caller's flag. Any failure ends the call silently.
        Context context = (Context) target;

        if (ManifestHelper.isDisabled(context)) {
            return;
        }

        if (!ManifestHelper.isReportEnabled()) {
            return;
        }

        if (msg.action != ActionType.SendMessage) {
            return;
        }

        MessageMeta d = msg.metaInfo;
        if (d == null) {
            return;
        }

        if (!checkSdwan) {
            return;
        }

        // Reports under the message's own package and appId rather than this app's, and with no
        // exception.
        reportActivityResult(d.messageId, msg.packageName, msg.appId, intent, type, null, timeNow);
    }

    public void execute(Runnable runnable) {
        ((ThreadPoolExecutor) target).execute(runnable);
    }

    /**
     * 生成随机数
     */
    public byte[] generateSeed() {
        // target is an AccountDetailCallback whose own target holds the SecureRandom. Either
        // branch returns 48 bytes: a SeededSecureRandom fills them with nextBytes, and any other
        // generator uses generateSeed.
        AccountDetailCallback accountActivity = (AccountDetailCallback) target;

        SecureRandom random = (SecureRandom) accountActivity.target;
        if (random instanceof SeededSecureRandom) {
            byte[] res = new byte[48];
            random.nextBytes(res);
            return res;
        } else {
            return random.generateSeed(48);
        }
    }

    public void updateBadge(NoticeStatus status) {
        // This local shadows the field and keeps pointing at the old status after the field is
        // replaced below.
        NoticeStatus target = (NoticeStatus) this.target;

        if (status != null) {
            // Only a strictly newer update time replaces the held status. Example: held time 100,
            // incoming 100 is ignored, while incoming 150 replaces it.
            if (status.getUpdateTime() > target.getUpdateTime()) {
                this.target = status;
                Log.i("Repair", "Refresh user badge, count is "
                        + ((NoticeStatus) this.target).getCount());
            }
        } else {
            // A null status resets the held object in place, marking it read with count 0, rather
            // than replacing it.
            target.setReaded(true);
            target.setCount(0);
            Log.i("Repair", "Reset user badge.");
        }
    }

    /**
     * Most cases follow one pattern: hide loading, then handle four outcomes. Those are HTTP
     * success with an ok body; HTTP success with an error body, which shows the server's message;
     * a response needing login, which goes to handleHttpRedirect; and anything else, which shows a
     * fixed failure toast.
     */
    @Override
    public void onResponse(Call call, Response response) {
        AccountLoginActivity accountLoginActivity;
        PhoneRegisterActivity activity;
        final TokenReporter tokenReporter = TokenReporter.INSTANCE;

        // This local points at this, so target.target in the cases below is the field.
        ResultCallback target = this;
        switch (type) {
            // Login never hides loading here, and every failure path clears the session.
            case 2: {
                accountLoginActivity = (AccountLoginActivity) target.target;

                if (response.isSuccessful() && ((ApiResponse) response.body())
                        .isOkey()) {
                    // The saved user takes its token from the user already in UserSession, so a
                    // token must be stored before this response arrives. The push token is then
                    // sent and the crash reporter tagged with the user id, before the activity
                    // finishes with result 3495.
                    UserStats sessionUser = (UserStats) ((ApiResponse) response.body())
                            .getData();
                    sessionUser.setToken(UserSession.getUser()
                            .getToken());
                    UserSession.saveUser(sessionUser);

                    tokenReporter.postPushToken();

                    CrashReport.setUserId(String.valueOf(sessionUser.getId()));

                    int REQUEST_CODE = AccountLoginActivity.defaultValue;
                    accountLoginActivity.setResult(3495);
                    accountLoginActivity.finish();
                } else if (response.isSuccessful() && !((ApiResponse) response.body())
                        .isOkey()) {
                    UserSession.clearSession();
                    accountLoginActivity.showToast(((ApiResponse) response.body())
                            .getError());
                } else {
                    UserSession.clearSession();
                    accountLoginActivity
                            .showToast(
                                    accountLoginActivity.getString(2131886275));
                }
            }
            break;

            case 5: {
                AfterSaleDetailActivity afterSaleDetailActivity = (AfterSaleDetailActivity) target.target;
                afterSaleDetailActivity.hideLoading();

                if (response.isSuccessful() && ((BaseResponse) response.body())
                        .isOkey()) {
                    // The detail reloads after both an ok and an error body, so the screen shows
                    // the server's real state either way.
                    afterSaleDetailActivity.loadDetail();
                } else if (response.isSuccessful() && !((BaseResponse) response.body())
                        .isOkey()) {
                    afterSaleDetailActivity.showToast(((BaseResponse) response.body())
                            .getError());

                    afterSaleDetailActivity.loadDetail();
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response,
                            afterSaleDetailActivity, false);
                } else {
                    afterSaleDetailActivity
                            .showToast("取消售后申请失败");
                }
            }
            break;

            case 27: {
                OrderDetailActivity orderDetailActivity = (OrderDetailActivity) target.target;
                orderDetailActivity.hideLoading();

                if (response.isSuccessful() && ((BaseResponse) response.body())
                        .isOkey()) {
                    // As with the after-sale cancel, the order reloads after either body outcome.
                    orderDetailActivity.loadOrderDetail();
                } else if (response.isSuccessful() && !((BaseResponse) response.body())
                        .isOkey()) {
                    orderDetailActivity.showToast(((BaseResponse) response.body())
                            .getError());

                    orderDetailActivity.loadOrderDetail();
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, orderDetailActivity,
                            false);
                } else {
                    orderDetailActivity.showToast("确认收货失败");
                }
            }
            break;

            case 8: {
                BankCardDeleteActivity bankCardDeleteActivity = (BankCardDeleteActivity) target.target;
                bankCardDeleteActivity.hideLoading();

                if (response.isSuccessful() && ((BaseResponse) response.body())
                        .isOkey()) {
                    // Finishes with result code 41051 so the caller can tell a card was deleted.
                    bankCardDeleteActivity.setResult(41051);
                    bankCardDeleteActivity.finish();
                } else if (response.isSuccessful() && !((BaseResponse) response.body())
                        .isOkey()) {
                    bankCardDeleteActivity.showToast(((BaseResponse) response.body())
                            .getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, bankCardDeleteActivity,
                            false);
                } else {
                    bankCardDeleteActivity.showToast("删除银行卡失败");
                }
            }
            break;

            case 4: {
                AddressNewActivity addressNewActivity = (AddressNewActivity) target.target;
                addressNewActivity.hideLoading();

                if (response.isSuccessful() && ((BaseResponse) response.body())
                        .isOkey()) {
                    // Result -1 is Activity.RESULT_OK. Errors of the generic kind are shown
                    // through ToastUtils rather than the activity.
                    addressNewActivity.setResult(-1);
                    addressNewActivity.finish();
                } else if (response.isSuccessful() && !((BaseResponse) response.body())
                        .isOkey()) {
                    addressNewActivity.showToast(((BaseResponse) response.body())
                            .getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, addressNewActivity,
                            false);
                } else {
                    ToastUtils.show("新增收货地址失败");
                }
            }
            break;

            case 15: {
                CourseBuyActivity courseBuyActivity = (CourseBuyActivity) target.target;
                courseBuyActivity.hideLoading();

                if (response.isSuccessful() && ((ApiResponse) response.body())
                        .isOkey()) {
                    // Result -1 is RESULT_OK, which signals the purchase went through.
                    courseBuyActivity.setResult(-1);
                    courseBuyActivity.finish();
                } else if (response.isSuccessful() && !((ApiResponse) response.body())
                        .isOkey()) {
                    courseBuyActivity.showToast(((ApiResponse) response.body())
                            .getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, courseBuyActivity,
                            false);
                } else {
                    courseBuyActivity.showToast("购买课程失败");
                }
            }
            break;

            case 13: {
                CaseVideoBuyActivity caseVideoBuyActivity = (CaseVideoBuyActivity) target.target;
                caseVideoBuyActivity.hideLoading();

                if (response.isSuccessful() && ((ApiResponse) response.body())
                        .isOkey()) {
                    caseVideoBuyActivity.setResult(-1);
                    caseVideoBuyActivity.finish();
                } else if (response.isSuccessful() && !((ApiResponse) response.body())
                        .isOkey()) {
                    caseVideoBuyActivity.showToast(((ApiResponse) response.body())
                            .getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, caseVideoBuyActivity,
                            false);
                } else {
                    caseVideoBuyActivity.showToast("购买案例视频失败");
                }
            }
            break;

            case 25: {
                MyProfileActivity myProfileActivity = (MyProfileActivity) target.target;

                myProfileActivity.hideLoading();

                if (response.isSuccessful() && ((BaseResponse) response.body())
                        .isOkey()) {
                    // Success only shows a notice that the avatar change request was submitted for
                    // review, and the screen stays open.
                    myProfileActivity
                            .showToast("申请修改头像成功，头像不会立即生效，平台将在1-3个工作日审核");
                } else if (response.isSuccessful() && !((BaseResponse) response.body())
                        .isOkey()) {
                    myProfileActivity.showToast(((BaseResponse) response.body())
                            .getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, myProfileActivity,
                            false);
                } else {
                    myProfileActivity
                            .showToast(
                                    myProfileActivity.getString(2131886160));
                }
            }

            break;

            case 21: {
                IssueReplyActivity issueReplyActivity = (IssueReplyActivity) target.target;
                issueReplyActivity.hideLoading();

                if (response.isSuccessful() && ((BaseResponse) response.body())
                        .isOkey()) {
                    issueReplyActivity.showToast("提交回复成功");

                    // Finishes with result 3751 and an intent that carries no extras.
                    Intent intent = new Intent();

                    issueReplyActivity.setResult(3751, intent);
                    issueReplyActivity.finish();
                } else if (response.isSuccessful() && !((BaseResponse) response.body())
                        .isOkey()) {
                    issueReplyActivity.showToast(((BaseResponse) response.body())
                            .getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, issueReplyActivity,
                            false);
                } else {
                    issueReplyActivity.showToast("提交回复失败");
                }
            }

            break;
            case 16: {
                CourseCommentFragment courseCommentFragment = (CourseCommentFragment) target.target;

                if (response.isSuccessful() && ((ApiResponse) response.body())
                        .isOkey()) {
                    MultiComment commentPage = (MultiComment) ((ApiResponse) response.body())
                            .getData();

                    // A null comment list is treated as empty. An empty page ends paging with no
                    // more data; otherwise it is appended to the adapter's items and the load-more
                    // spinner stops.
                    List<Comment> commentList = RepairHelper
                            .nullToEmptyList(commentPage.getComments());
                    if (RepairHelper.isEmptyCollection(commentList)) {
                        courseCommentFragment.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        List<Comment> dataList = courseCommentFragment.commentAdapter.items;
                        dataList.addAll(commentList);
                        courseCommentFragment.commentAdapter.b(dataList);

                        courseCommentFragment.refreshLayout.finishLoadMore();
                    }
                } else if (response.isSuccessful() && !((ApiResponse) response.body())
                        .isOkey()) {
                    courseCommentFragment.showToast(((ApiResponse) response.body())
                            .getError());
                    // Every failure branch calls finishLoadMore(false) so the spinner stops. A
                    // login redirect is started from the fragment's detailActivity.
                    courseCommentFragment.refreshLayout.finishLoadMore(false);
                } else {
                    boolean needsLogin = RepairHelper.isLoginRedirect(response);
                    SmartRefreshLayout refreshLayout = courseCommentFragment.refreshLayout;
                    if (needsLogin) {
                        refreshLayout.finishLoadMore(false);
                        RepairHelper.handleHttpRedirect(response,
                                courseCommentFragment.detailActivity, false);
                    } else {
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }

            break;
            case 6: {
                AppSettingActivity activity2 = (AppSettingActivity) target.target;
                activity2.hideLoading();

                if (response.isSuccessful() && ((BaseResponse) response.body())
                        .isOkey()) {
                    // A response needing login also clears the session and closes the screen, the
                    // same as a successful logout.
                    UserSession.clearSession();
                    activity2.finish();
                } else if (response.isSuccessful() && !((BaseResponse) response.body())
                        .isOkey()) {
                    activity2.showToast(((BaseResponse) response.body())
                            .getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    UserSession.clearSession();
                    activity2.finish();
                } else {
                    activity2.showToast("退出帐号失败");
                }
            }
            break;
            case 28: {
                PasswordForgetActivity passwordForgetActivity = (PasswordForgetActivity) target.target;
                passwordForgetActivity.hideLoading();

                // Success needs nothing beyond hiding the loading indicator.
                if (response.isSuccessful() && ((BaseResponse) response.body())
                        .isOkey()) {

                } else if (response.isSuccessful() && !((BaseResponse) response.body())
                        .isOkey()) {
                    // Both failure paths cancel the dialog, re-enable noticeText and reset its
                    // text. Only an error body shows a toast, and that toast is a fixed string
                    // resource rather than the server's message.
                    passwordForgetActivity.dialogHelper.cancel();
                    passwordForgetActivity.noticeText.setEnabled(true);
                    passwordForgetActivity.noticeText.setText(
                            passwordForgetActivity.getString(2131886586));

                    passwordForgetActivity.showToast(
                            passwordForgetActivity.getString(2131886228));
                } else {
                    passwordForgetActivity.dialogHelper.cancel();
                    passwordForgetActivity.noticeText.setEnabled(true);
                    passwordForgetActivity.noticeText.setText(
                            passwordForgetActivity.getString(2131886586));
                }
            }
            break;
            default: {
                activity = (PhoneRegisterActivity) target.target;
                activity.hideLoading();

                if (response.isSuccessful() && ((ApiResponse) response.body())
                        .isOkey()) {
                    // Like login, it stores the user with the current session token and posts the
                    // push token. It differs in setting no crash-report user id and no result
                    // code.
                    UserStats sessionUser = (UserStats) ((ApiResponse) response.body())
                            .getData();
                    sessionUser.setToken(UserSession.getUser()
                            .getToken());
                    UserSession.saveUser(sessionUser);
                    tokenReporter.postPushToken();
                    activity.finish();
                } else if (response.isSuccessful() && !((ApiResponse) response.body())
                        .isOkey()) {
                    activity.showToast(((ApiResponse) response.body())
                            .getError());
                } else {
                    activity.showToast(activity.getString(2131886275));
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Runs on network or conversion failure. Each case logs the error, hides loading and shows
        // the same failure text as onResponse's generic branch. Exceptions: case 2 clears the
        // session without hiding loading, and case 16 only stops load-more.
        switch (type) {
            case 15: {
                Log.e("Repair", "Buy failed.", t);

                CourseBuyActivity activity = (CourseBuyActivity) target;
                activity.hideLoading();
                activity.showToast("购买课程失败");
                break;
            }
            case 13: {
                Log.e("Repair", "Buy failed.", t);

                CaseVideoBuyActivity activity = (CaseVideoBuyActivity) target;
                activity.hideLoading();
                activity.showToast("购买案例视频失败");
                break;
            }
            case 25: {
                Log.e("Repair", "Upload user avatar failed.",
                        t);

                MyProfileActivity activity = (MyProfileActivity) target;
                activity.hideLoading();
                activity.showToast(activity.getString(2131886160));
            }
            break;

            case 21: {
                Log.e("Repair", "Reply issue comment failed.", t);

                IssueReplyActivity activity = (IssueReplyActivity) target;
                activity.hideLoading();
                activity.showToast("提交回复失败");
            }

            break;

            case 4: {
                Log.e("Repair", "Add address failed.", t);

                AddressNewActivity activity = (AddressNewActivity) target;
                activity.hideLoading();
                ToastUtils.show("新增收货地址失败");
            }
            break;
            case 6: {
                AppSettingActivity activity = (AppSettingActivity) target;
                activity.hideLoading();

                Log.e("Repair", "Exit account failed.", t);
                activity.showToast("退出帐号失败");
            }
            break;
            case 16: {
                Log.e("Repair", "Fetch comment failed.", t);

                ((CourseCommentFragment) target).refreshLayout.finishLoadMore(false);
            }
            break;
            case 5: {
                Log.e("Repair", "Cancel order failed.", t);

                AfterSaleDetailActivity activity = (AfterSaleDetailActivity) target;
                activity.hideLoading();
                activity.showToast("取消售后申请失败");
            }
            break;
            case 27: {
                Log.e("Repair", "Confirm to receive failed.", t);

                OrderDetailActivity activity = (OrderDetailActivity) target;
                activity.hideLoading();
                activity.showToast("确认收货失败");
            }
            break;
            case 8: {
                Log.e("Repair", "Delete bank card failed.", t);

                BankCardDeleteActivity activity = (BankCardDeleteActivity) target;
                activity.hideLoading();
                activity.showToast("删除银行卡失败");
            }
            break;
            case 2: {
                Log.e("Repair", "Login failed.", t);

                AccountLoginActivity activity = (AccountLoginActivity) target;
                UserSession.clearSession();

                activity.showToast(activity.getString(2131886275));
            }
            break;
            case 28: {
                Log.e("Repair", "Get verification code failed.", t);

                PasswordForgetActivity activity = (PasswordForgetActivity) target;
                activity.hideLoading();
                activity.dialogHelper.cancel();
                activity.noticeText.setEnabled(true);
                activity.noticeText.setText(activity.getString(2131886586));

                activity.showToast(activity.getString(2131886228));
            }
            break;
            default: {
                Log.e("Repair", "Login failed.", t);

                PhoneRegisterActivity activity = (PhoneRegisterActivity) target;
                activity.hideLoading();

                activity.showToast(activity.getString(2131886275));
            }
        }
    }
}
