/*
 * Bundles unrelated roles in one class: the final type, fixed by the constructor, selects the
 * role, and the untyped holder and partner slots carry its state. As a Retrofit callback,
 * onResponse and onFailure switch on type to finish a request for the screen in holder, with
 * partner as the item the request concerned. An instance may instead act as a category click
 * handler, a Glide bitmap encoder, a per-package StatEvent buffer, a linked Envelope queue, a
 * cached SharedPreferences reader or a change-notifying value. Methods cast the slots, so calling
 * one that does not match how the instance was built fails at the cast or on a null slot.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralsavia.widget.activity.BaseActivity;
import com.ralsavia.widget.fragment.BaseFragment;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.model.entity.DynamicWaterConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.issue.activity.IssueNewActivity;
import com.ixvorix.repair.ui.mall.aftersale.AfterSaleListActivity;
import com.ixvorix.repair.ui.mall.fragment.OrderListFragment;
import com.ixvorix.repair.ui.mall.order.OrderConfirmActivity;
import com.ixvorix.repair.ui.my.activity.MyProfileActivity;
import com.ixvorix.repair.ui.rebate.activity.MonthlyCommissionActivity;
import com.ixvorix.repair.ui.setting.activity.AccountBlacklistActivity;
import com.ixvorix.repair.ui.vod.activity.FollowBrandActivity;
import com.ixvorix.repair.ui.vod.adapter.VodCategoryAdapter;
import com.ixvorix.repair.ui.vod.course.CategoryCourseListActivity;
import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;
import com.ixvorix.repair.ui.vod.course.CourseListActivity;
import com.ixvorix.repair.ui.vod.fragment.CourseChapterFragment;
import com.ixvorix.repair.ui.vod.fragment.CourseRecommendFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Multi-purpose handler; {@link #type} selects which of its behaviours applies.
 */
public final class RetrofitCallbackHandler implements Callback, ResourceEncoder, OnItemClickListener, PathConfig
{
    /**
     * Only getInstance writes it; volatile so that the unlocked first read in the double-checked
     * pattern never sees a partly built handler.
     */
    public static volatile RetrofitCallbackHandler instance;
    /**
     * Role selector, fixed at construction; the Retrofit switches treat every value they do not
     * list, such as 0, 12 and 15, as the order-receipt default branch.
     */
    public final int type;
    /**
     * Role-dependent slot: the target screen for callbacks, the BitmapEncoder for encode, the
     * pending-events map for upload, the queue tail, the SharedPreferences, or the current value
     * for updateIfChanged.
     */
    public Object holder;
    /**
     * Second role-dependent slot: the request's subject item, the category adapter, the
     * BitmapPool, the Context, the queue head, the string cache, or the Function0 run on change.
     */
    public Object partner;
    
    /**
     * Holder comes before partner here; the four-argument form takes them the other way round, so
     * both untyped arguments must be passed in the order each constructor expects.
     */
    public RetrofitCallbackHandler(final int type, final Object holder, final Object partner) {
        this.type = type;
        this.holder = holder;
        this.partner = partner;
    }
    
    /**
     * Type 12 with both slots null, the same state enqueue and dequeue read as an empty queue.
     */
    public RetrofitCallbackHandler() {
        this.type = 12;
    }
    
    public RetrofitCallbackHandler(final Object partner, final Object holder, final int type, final boolean flag) {
        this.type = type;
        this.partner = partner;
        this.holder = holder;
    }
    
    /**
     * Type 0 used by getInstance: holder starts as an empty map from package name to pending
     * StatEvent lists, and partner keeps the context.
     */
    public RetrofitCallbackHandler(final Context mContext) {
        this.type = 0;
        this.holder = new HashMap();
        this.partner = mContext;
    }
    
    /**
     * Type 15: holder is the app-private preferences file with the given name, opened once here,
     * and partner an empty concurrent cache that getString fills on hits in that file.
     */
    public RetrofitCallbackHandler(final Context context, final String name) {
        this.type = 15;
        this.partner = new ConcurrentHashMap();
        this.holder = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
    
    /**
     * Double-checked locking on the class object creates the handler once; later calls return it
     * whatever context they pass, so the first accepted context is the one kept. A null context
     * logs and returns null without creating anything, and a later call with a real context can
     * still create the instance.
     */
    public static RetrofitCallbackHandler getInstance(final Context mContext) {
        if (mContext == null) {
            LogUtil.log("[TinyDataManager]:mContext is null, TinyDataManager.getInstance(Context) failed.");
            return null;
        }
        if (instance == null) {
            synchronized (RetrofitCallbackHandler.class) {
                if (instance == null) {
                    instance = new RetrofitCallbackHandler(mContext);
                }
            }
        }
        return instance;
    }
    
    @Override
    public void onItemClick(final int index) {
        // Click handler role: holder must be the CourseRecommendFragment and partner its
        // VodCategoryAdapter, whose item at the clicked position is read as a CategoryItem.
        final BaseFragment fragment = (CourseRecommendFragment)this.holder;
        final CategoryItem categoryItem = (CategoryItem)((VodCategoryAdapter)this.partner).getItem(index);
        final int categoryId = categoryItem.id;
        // Some category ids lead to dedicated screens.
        if (categoryId == 408) {
            final FragmentActivity activity = fragment.activity;
            // Opens the category course list with an empty bundle, so unlike the general path
            // below no category or query is passed.
            RepairHelper.startActivityWithExtras(activity, CategoryCourseListActivity.class, new Bundle(), Boolean.FALSE);
            return;
        }
        // Id -3 needs a signed-in user: without one the login screen opens; with one the account
        // detail request is sent and its result goes to an AccountDetailCallback built with 27 and
        // this activity.
        if (categoryId == -3) {
            final FragmentActivity activity = fragment.activity;
            if (!UserSession.isLoggedIn()) {
                AccountLoginActivity.start(activity, false);
                return;
            }
            ApiClient.getInstance().fetchMyAccountDetail().enqueue(new AccountDetailCallback(27, activity));
            return;
        }
        // Every other id opens the general course list; the query from createQuery(0, 0) is
        // narrowed to this category's id, and both the category and the query are put in the
        // bundle.
        final CourseQuery query = CourseRecommendFragment.createQuery(0, 0);
        query.setCategoryId(categoryItem.id);
        final FragmentActivity activity = fragment.activity;
        final Bundle bundle = new Bundle();
        bundle.putSerializable("category", categoryItem);
        bundle.putSerializable("findMoreRequest", query);
        RepairHelper.startActivityWithExtras(activity, CourseListActivity.class, bundle, Boolean.FALSE);
    }
    
    @Override
    public boolean encode(final Object o, final File file, final Options options) {
        // Encoder role: holder is a BitmapEncoder and partner a BitmapPool. The resource must hold
        // a BitmapDrawable; its bitmap is rewrapped as a BitmapResource with that pool so the
        // bitmap encoder can write it to file, and that encoder's boolean result is returned
        // unchanged.
        final Resource resource = (Resource)o;
        final BitmapEncoder encoder = (BitmapEncoder)this.holder;
        final Bitmap bitmap = ((BitmapDrawable)resource.get()).getBitmap();
        final BitmapPool pool = (BitmapPool)this.partner;
        return encoder.encode(new BitmapResource(bitmap, pool), file, options);
    }
    
    @Override
    public EncodeStrategy getEncodeStrategy(final Options options) {
        // TRANSFORMED asks Glide to encode the transformed resource, not the original source data.
        return EncodeStrategy.TRANSFORMED;
    }
    
    public void upload(final StatEvent item, final String pkgName) {
        // An empty or null package name stops before the item is touched, so a rejected item keeps
        // its eventId and pkgName as they were.
        if (TextUtils.isEmpty(pkgName)) {
            LogUtil.e("pkgName is null or empty, upload ClientUploadDataItem failed.");
            return;
        }
        // Only a missing or empty event id is replaced; an existing one is kept, so uploading the
        // same item again keeps its id.
        if (TextUtils.isEmpty(item.eventId)) {
            item.eventId = EventIdGenerator.generate();
        }
        item.pkgName = pkgName;
        // 待上传的事件按包名归组，留在 holder 里
        final HashMap<String, ArrayList<StatEvent>> pending = (HashMap<String, ArrayList<StatEvent>>)this.holder;
        // Locking on the map makes the get-or-create-then-add step atomic, so two threads adding
        // for a new package cannot each create a list and lose one. Example: uploads e1, e2, e3
        // for packages a, b, a give {a: [e1, e3], b: [e2]}, keeping call order within each
        // package.
        synchronized (pending) {
            ArrayList<StatEvent> events = pending.get(pkgName);
            if (events == null) {
                events = new ArrayList<StatEvent>();
                pending.put(pkgName, events);
            }
            events.add(item);
        }
    }
    
    // Appends to the tail of the queue and wakes waiting threads.
    public synchronized void enqueue(final Envelope pendingPost) {
        // Queue role: holder is the tail and partner the head, both null when empty. Example: on
        // an empty queue A becomes head and tail; enqueuing B then links it as A.next and makes it
        // the tail while A stays head.
        final Envelope tail = (Envelope)this.holder;
        if (tail != null) {
            tail.next = pendingPost;
            this.holder = pendingPost;
        }
        else {
            // With no tail there must be no head; otherwise the slots are out of step and the
            // method throws rather than overwrite and lose the head.
            if ((Envelope)this.partner != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.holder = pendingPost;
            this.partner = pendingPost;
        }
        // notifyAll needs this object's monitor, which the synchronized method holds; every thread
        // waiting on this handler wakes.
        this.notifyAll();
    }
    
    // Removes and returns the head of the queue, or null when it is empty.
    public synchronized Envelope dequeue() {
        // When the removed head was the last element, the tail is cleared too, restoring the
        // both-null empty state that enqueue's consistency check depends on; the removed envelope
        // keeps its next link.
        final Envelope head = (Envelope)this.partner;
        if (head != null) {
            this.partner = head.next;
            if (this.partner == null) {
                this.holder = null;
            }
        }
        return head;
    }
    
    @Override
    public String getString(final String key, final String def) {
        // Cache role: partner is the ConcurrentHashMap and holder the SharedPreferences. A cached
        // value is returned without touching the file; a null key makes the cache lookup throw
        // NullPointerException.
        final ConcurrentHashMap cache = (ConcurrentHashMap)this.partner;
        final String cached = (String)cache.get(key);
        if (cached != null) {
            return cached;
        }
        final String value = ((SharedPreferences)this.holder).getString(key, null);
        // Missing keys are not cached, so each lookup of an absent key reads the preferences again
        // and returns def; def itself never enters the cache.
        if (value == null) {
            return def;
        }
        // Once cached, a value is served on later calls without rereading the file.
        cache.put(key, value);
        return value;
    }
    
    // Stores the new value and runs the change callback only when it differs.
    public void updateIfChanged(final KProperty property, final Object value) {
        // getClass() on the property only forces a NullPointerException when it is null; the
        // property is not otherwise used.
        property.getClass();
        // areEqual is null-safe, so null to null counts as unchanged. The value is stored before
        // partner's Function0 runs, so the callback reads the new value; an equal value stores
        // nothing and runs nothing.
        if (!Intrinsics.areEqual(this.holder, value)) {
            this.holder = value;
            ((Function0)this.partner).invoke();
        }
    }
    
    @Override
    public void onFailure(final Call call, final Throwable t) {
        // Runs when no HTTP response arrived. Every listed case logs the throwable, closes the
        // progress indicator of the screen in holder and shows a fixed failure message; the object
        // in holder must match the cast for that type, and unlisted types end in the default
        // order-receipt branch.
        switch (this.type) {
            case 1: {
                Log.e("Repair", "Delete blocked user failed.", t);
                final BaseActivity baseActivity = (AccountBlacklistActivity)this.holder;
                baseActivity.dismissProgressDialog();
                baseActivity.showToast("\u79fb\u9664\u9ed1\u540d\u5355\u5931\u8d25");
                return;
            }
            case 2: {
                Log.e("Repair", "Cancel request failed.", t);
                final BaseActivity baseActivity2 = (AfterSaleListActivity)this.holder;
                baseActivity2.dismissProgressDialog();
                baseActivity2.showToast("\u53d6\u6d88\u552e\u540e\u7533\u8bf7\u5931\u8d25");
                return;
            }
            case 4: {
                Log.e("Repair", "Fetch lesson detail failed.", t);
                final CourseChapterFragment courseChapterFragment = (CourseChapterFragment)this.holder;
                courseChapterFragment.detailActivity.dismissProgressDialog();
                courseChapterFragment.showToast("\u64ad\u653e\u89c6\u9891\u5931\u8d25");
                return;
            }
            case 6: {
                Log.e("Repair", "Follow brand failed.", t);
                final BaseActivity baseActivity3 = (FollowBrandActivity)this.holder;
                baseActivity3.dismissProgressDialog();
                baseActivity3.showToast("\u5173\u6ce8\u54c1\u724c\u5931\u8d25");
                return;
            }
            case 7: {
                Log.e("Repair", "Upload image failed.", t);
                final BaseActivity baseActivity4 = (IssueNewActivity)this.holder;
                baseActivity4.dismissProgressDialog();
                baseActivity4.showToast("\u4e0a\u4f20\u56fe\u7247\u5931\u8d25");
                return;
            }
            case 8: {
                Log.e("Repair", "Apply to withdraw failed.", t);
                final BaseActivity baseActivity5 = (MonthlyCommissionActivity)this.holder;
                baseActivity5.dismissProgressDialog();
                baseActivity5.showToast("\u7533\u8bf7\u63d0\u73b0\u4f63\u91d1\u5931\u8d25");
                return;
            }
            case 9: {
                Log.e("Repair", "Upload user avatar failed.", t);
                final MyProfileActivity myProfileActivity = (MyProfileActivity)this.holder;
                myProfileActivity.dismissProgressDialog();
                // Text comes from a string resource rather than a literal; onResponse's last
                // fallback for type 9 uses the same resource.
                myProfileActivity.showToast(myProfileActivity.getString(2131886160));
                return;
            }
            case 10: {
                Log.e("Repair", "Create order failed.", t);
                ((OrderConfirmActivity)this.holder).dismissProgressDialog();
                // The toast goes through the app-wide ToastUtils, not the activity, matching
                // onResponse for type 10.
                ToastUtils.show("\u63d0\u4ea4\u8ba2\u5355\u5931\u8d25");
                return;
            }
            default: {
                Log.e("Repair", "Confirm to receive failed.", t);
                // Default branch: holder must be an OrderListFragment, whose loading view is
                // closed with dismissLoading instead of a progress dialog.
                final BaseFragment baseFragment = (OrderListFragment)this.holder;
                baseFragment.dismissLoading();
                baseFragment.showToast("\u786e\u8ba4\u6536\u8d27\u5931\u8d25");
                return;
            }
        }
    }
    
    @Override
    public void onResponse(final Call call, final Response response) {
        // Each case tests the same outcomes in order: HTTP success with an ok body, HTTP success
        // with a not-ok body showing the server's error text, a login redirect passed to
        // RepairHelper, and anything else with a fixed failure message. body() is read only after
        // isSuccessful is true, and the redirect check is only reached for unsuccessful responses.
        switch (this.type) {
            case 1: {
                final AccountBlacklistActivity accountBlacklistActivity = (AccountBlacklistActivity)this.holder;
                accountBlacklistActivity.dismissProgressDialog();
                // Blacklist removal: partner is the removed BlacklistItem. On success a new list
                // keeps every row whose id differs from it and is passed to adapter.b; the
                // adapter's own list is not changed in place. Example: rows with ids 3, 5, 7 and
                // partner id 5 leave 3 and 7.
                if (response.isSuccessful() && ((BaseResponse)response.body()).isOkey()) {
                    final List<BlacklistItem> data = accountBlacklistActivity.adapter.data;
                    final ArrayList<BlacklistItem> remaining = new ArrayList<BlacklistItem>(data.size());
                    for (final BlacklistItem blacklistItem : data) {
                        if (blacklistItem.getId() != ((BlacklistItem)this.partner).getId()) {
                            remaining.add(blacklistItem);
                        }
                    }
                    accountBlacklistActivity.adapter.b(remaining);
                }
                else if (response.isSuccessful() && !((BaseResponse)response.body()).isOkey()) {
                    accountBlacklistActivity.showToast(((BaseResponse)response.body()).getError());
                }
                else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, accountBlacklistActivity, false);
                }
                else {
                    accountBlacklistActivity.showToast("\u79fb\u9664\u9ed1\u540d\u5355\u5931\u8d25");
                }
                return;
            }
            case 2: {
                // partner is the after-sale id. Both the ok and not-ok server answers hand an
                // AfterSaleChangedEvent for it to the activity, so the activity handles the change
                // even when the server reports an error.
                final String id = (String)this.partner;
                final AfterSaleListActivity afterSaleListActivity = (AfterSaleListActivity)this.holder;
                afterSaleListActivity.dismissProgressDialog();
                if (response.isSuccessful() && ((BaseResponse)response.body()).isOkey()) {
                    afterSaleListActivity.onMessageEvent(new AfterSaleChangedEvent(id));
                }
                else if (response.isSuccessful() && !((BaseResponse)response.body()).isOkey()) {
                    afterSaleListActivity.showToast(((BaseResponse)response.body()).getError());
                    afterSaleListActivity.onMessageEvent(new AfterSaleChangedEvent(id));
                }
                else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, afterSaleListActivity, false);
                }
                else {
                    afterSaleListActivity.showToast("\u53d6\u6d88\u552e\u540e\u7533\u8bf7\u5931\u8d25");
                }
                return;
            }
            case 4: {
                // Lesson playback: holder is the chapter fragment and partner the requested
                // Lesson. The player is set up only while the host activity exists and is not
                // finishing, but the adapter's selected lesson id is updated in either case.
                final CourseChapterFragment fragment = (CourseChapterFragment)this.holder;
                fragment.detailActivity.dismissProgressDialog();
                if (response.isSuccessful() && ((ApiResponse)response.body()).isOkey()) {
                    final LessonPresenter lessonPresenter = (LessonPresenter)((ApiResponse)response.body()).getData();
                    if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                        // A non-null lessonPresenter means a lesson was already playing, so its
                        // elapsed time is reported before the timer is stopped below and the new
                        // lesson replaces it.
                        if (fragment.lessonPresenter != null) {
                            final int elapsed = fragment.detailActivity.playTimer.getElapsed();
                            fragment.detailActivity.reportLearnDuration(elapsed);
                        }
                        final CourseDetailActivity detailActivity = fragment.detailActivity;
                        final String videoUrl = lessonPresenter.getVideoUrl();
                        final String name = lessonPresenter.getName();
                        final boolean screenPortrait = lessonPresenter.isScreenPortrait();
                        // The watermark is the course's phone number plus a fixed suffix;
                        // DynamicWaterConfig gets it with 40 and half-transparent white, since
                        // #80FFFFFF has alpha 0x80 of 0xFF.
                        final String watermark = detailActivity.courseDetail.getPhoneNumber() + "\u6b63\u5728\u89c2\u770b\u89c6\u9891";
                        final DynamicWaterConfig dynamicWaterConfig = new DynamicWaterConfig(watermark, 40, Color.parseColor("#80FFFFFF"));
                        final SuperPlayerDef.Orientation orientation = screenPortrait ? SuperPlayerDef.Orientation.PORTRAIT : SuperPlayerDef.Orientation.LANDSCAPE;
                        final SuperPlayerModel superPlayerModel = new SuperPlayerModel();
                        // Null title or URL become empty strings before the model reaches the
                        // player.
                        superPlayerModel.title = (name == null) ? "" : name;
                        superPlayerModel.url = (videoUrl == null) ? "" : videoUrl;
                        superPlayerModel.dynamicWaterConfig = dynamicWaterConfig;
                        superPlayerModel.setOrientation(orientation);
                        detailActivity.playerView.playWithModelNeedLicence(superPlayerModel);
                        // 0 and 8 are View.VISIBLE and View.GONE: the player is shown and the
                        // cover removed from layout.
                        detailActivity.playerView.setVisibility(0);
                        detailActivity.coverLayout.setVisibility(8);
                        detailActivity.playTimer.stop();
                        // The new presenter and lesson are stored only after playback starts, so
                        // the elapsed-time check above applies to this lesson on the next
                        // response.
                        fragment.lessonPresenter = lessonPresenter;
                        fragment.currentLesson = (Lesson) this.partner;
                        // Only a positive video id triggers the mount-list request; 0 or a
                        // negative id skips it.
                        if (lessonPresenter.getVideoId() > 0) {
                            final int videoId = lessonPresenter.getVideoId();
                            final VideoMountListRequest request = new VideoMountListRequest();
                            request.setVideoId(videoId);
                            ApiClient.getInstance().fetchVideoMountList(request).enqueue(new VideoMountListCallback(videoId));
                        }
                    }
                    fragment.chapterAdapter.setSelectedLessonId(((Lesson)this.partner).getId());
                }
                else if (response.isSuccessful() && !((ApiResponse)response.body()).isOkey()) {
                    fragment.showToast(((ApiResponse)response.body()).getError());
                }
                else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, fragment.detailActivity, false);
                }
                else {
                    fragment.showToast("\u64ad\u653e\u89c6\u9891\u5931\u8d25");
                }
                return;
            }
            case 6: {
                // Follow-brand result: on success partner's SeriesSearchData is returned under
                // multiBrand with result code -1, Activity.RESULT_OK, and the screen finishes;
                // every other outcome leaves it open.
                final FollowBrandActivity followBrandActivity = (FollowBrandActivity)this.holder;
                followBrandActivity.dismissProgressDialog();
                if (response.isSuccessful() && ((BaseResponse)response.body()).isOkey()) {
                    followBrandActivity.showToast("\u5173\u6ce8\u54c1\u724c\u6210\u529f");
                    final Intent intent = new Intent();
                    intent.putExtra("multiBrand", (SeriesSearchData)this.partner);
                    followBrandActivity.setResult(-1, intent);
                    followBrandActivity.finish();
                }
                else if (response.isSuccessful() && !((BaseResponse)response.body()).isOkey()) {
                    followBrandActivity.showToast(((BaseResponse)response.body()).getError());
                }
                else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, followBrandActivity, false);
                }
                else {
                    followBrandActivity.showToast("\u5173\u6ce8\u54c1\u724c\u5931\u8d25");
                }
                return;
            }
            case 7: {
                // Issue image step: partner is the pending IssueSubmitRequest. On an ok body the
                // credential's bucket and object names are copied into it before uploadImage(0,
                // ...) is called, and the progress dialog is not dismissed here; each other branch
                // dismisses it before reporting.
                final IssueSubmitRequest issueSubmitRequest = (IssueSubmitRequest)this.partner;
                final IssueNewActivity issueNewActivity = (IssueNewActivity)this.holder;
                if (response.isSuccessful() && ((ApiResponse)response.body()).isOkey()) {
                    final PictureCredential pictureCredential = (PictureCredential)((ApiResponse)response.body()).getData();
                    issueSubmitRequest.setBucketName(pictureCredential.getBucketName());
                    issueSubmitRequest.setObjectNames(pictureCredential.getObjectNames());
                    issueNewActivity.uploadImage(0, issueSubmitRequest, pictureCredential);
                }
                else if (response.isSuccessful() && !((ApiResponse)response.body()).isOkey()) {
                    issueNewActivity.dismissProgressDialog();
                    issueNewActivity.showToast(((ApiResponse)response.body()).getError());
                }
                else if (RepairHelper.isLoginRedirect(response)) {
                    issueNewActivity.dismissProgressDialog();
                    RepairHelper.handleHttpRedirect(response, issueNewActivity, false);
                }
                else {
                    issueNewActivity.dismissProgressDialog();
                    issueNewActivity.showToast("\u4e0a\u4f20\u56fe\u7247\u5931\u8d25");
                }
                return;
            }
            case 8: {
                // Withdrawal result: partner is the withdraw row. On success the row's status
                // text, apply time (now, in milliseconds) and withdrawable flag are changed
                // locally and the adapter is told to redraw, with no further server request.
                final WithdrawItem withdrawItem = (WithdrawItem)this.partner;
                final MonthlyCommissionActivity monthlyCommissionActivity = (MonthlyCommissionActivity)this.holder;
                monthlyCommissionActivity.dismissProgressDialog();
                if (response.isSuccessful() && ((BaseResponse)response.body()).isOkey()) {
                    monthlyCommissionActivity.showToast("\u7533\u8bf7\u63d0\u73b0\u4f63\u91d1\u6210\u529f\uff0c\u8bf7\u7b49\u5f85\u5ba1\u6838\uff0c \u9884\u8ba1\u9700\u89811-3\u4e2a\u5de5\u4f5c\u65e5\u3002");
                    withdrawItem.setStatusText("\u5ba1\u6838\u4e2d");
                    withdrawItem.setApplyTimeTs(System.currentTimeMillis());
                    withdrawItem.setWithdrawable(false);
                    monthlyCommissionActivity.adapter.notifyDataSetChanged();
                }
                else if (response.isSuccessful() && !((BaseResponse)response.body()).isOkey()) {
                    // Error code 20000001 opens a WithdrawDialog in place of a toast; any other
                    // code shows the server's error. Calling equals on the literal keeps a null
                    // code from throwing.
                    if ("20000001".equals(((BaseResponse)response.body()).getErrorCode())) {
                        final WithdrawDialog withdrawDialog = new WithdrawDialog(monthlyCommissionActivity);
                        withdrawDialog.activity = monthlyCommissionActivity;
                        withdrawDialog.message = "\u7533\u8bf7\u63d0\u73b0\u4f63\u91d1";
                        withdrawDialog.create();
                        withdrawDialog.show();
                    }
                    else {
                        monthlyCommissionActivity.showToast(((BaseResponse)response.body()).getError());
                    }
                }
                else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, monthlyCommissionActivity, false);
                }
                else {
                    monthlyCommissionActivity.showToast("\u7533\u8bf7\u63d0\u73b0\u4f63\u91d1\u5931\u8d25");
                }
                return;
            }
            case 9: {
                // Avatar step: partner is the picked LocalMedia. On an ok body the credential's
                // region, bucket and first object name configure a COS transfer manager that
                // uploads the image while the dialog stays open, and AvatarUploadListener receives
                // the activity and the header request for the transfer result.
                final MyProfileActivity myProfileActivity = (MyProfileActivity)this.holder;
                if (response.isSuccessful() && ((ApiResponse)response.body()).isOkey()) {
                    final PictureCredential pictureCredential = (PictureCredential)((ApiResponse)response.body()).getData();
                    final ModifyHeaderImgRequest modifyHeaderImgRequest = new ModifyHeaderImgRequest();
                    modifyHeaderImgRequest.setBucketName(pictureCredential.getBucketName());
                    // Only the first returned object name is used; an empty collection makes
                    // next() throw NoSuchElementException.
                    modifyHeaderImgRequest.setObjectName((String)pictureCredential.getObjectNames().iterator().next());
                    final String objectName = modifyHeaderImgRequest.getObjectName();
                    final LocalMedia localMedia = (LocalMedia)this.partner;
                    final CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setRegion(pictureCredential.getRegion())
                            .setDebuggable(true).builder();
                    final CosCredentialProvider credentialProvider = new CosCredentialProvider(pictureCredential);
                    final CosXmlSimpleService cosXmlService = new CosXmlSimpleService(myProfileActivity, serviceConfig, credentialProvider);
                    // 10485760 is 10 × 1024 × 1024 bytes and 5242880 is 5 × 1024 × 1024, given as
                    // the upload division and slice sizes.
                    final TransferConfig transferConfig = new TransferConfig.Builder().setDivisionForUpload(10485760L)
                            .setSliceSizeForUpload(5242880L).build();
                    final TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
                    final String bucketName = pictureCredential.getBucketName();
                    final String compressPath = localMedia.getCompressPath();
                    // The compressed file is uploaded when a compress path exists, otherwise the
                    // available path.
                    transferManager.upload(bucketName, objectName,
                            (compressPath == null) ? localMedia.getAvailablePath() : compressPath, null)
                            .setCosXmlResultListener(new AvatarUploadListener(myProfileActivity, modifyHeaderImgRequest));
                }
                else if (response.isSuccessful() && !((ApiResponse)response.body()).isOkey()) {
                    myProfileActivity.dismissProgressDialog();
                    myProfileActivity.showToast(((ApiResponse)response.body()).getError());
                }
                else if (RepairHelper.isLoginRedirect(response)) {
                    myProfileActivity.dismissProgressDialog();
                    RepairHelper.handleHttpRedirect(response, myProfileActivity, false);
                }
                else {
                    myProfileActivity.dismissProgressDialog();
                    myProfileActivity.showToast(myProfileActivity.getString(2131886160));
                }
                return;
            }
            case 10: {
                ((OrderConfirmActivity)this.holder).dismissProgressDialog();
                // Order submission: holder's dialog is dismissed before any outcome is checked,
                // and partner is the set of ordered cart ids.
                if (response.isSuccessful() && ((ApiResponse)response.body()).isOkey()) {
                    final HashSet ids = (HashSet)this.partner;
                    // Drop the ordered items from the cart.
                    synchronized (CartCache.class) {
                        // Holding the CartCache.class lock and removing through the iterator lets
                        // entries be deleted during the walk without
                        // ConcurrentModificationException; it excludes only other code that takes
                        // the same lock.
                        final Iterator iterator = CartCache.items.iterator();
                        while (iterator.hasNext()) {
                            if (ids.contains(((CartItem)iterator.next()).getId())) {
                                iterator.remove();
                            }
                        }
                    }
                    final PayOrderResult payOrderResult = (PayOrderResult)((ApiResponse)response.body()).getData();
                    // These statics are set before sendReq, so they already hold this order's
                    // trade number and a not-yet-succeeded state when the payment request goes
                    // out.
                    OrderConfirmActivity.resumeCheckPending = true;
                    OrderConfirmActivity.paymentSucceeded = false;
                    OrderConfirmActivity.pendingTradeNo = payOrderResult.getTradeNo();
                    final PayReq payReq = new PayReq();
                    payReq.appId = payOrderResult.getAppId();
                    payReq.partnerId = payOrderResult.getPartnerId();
                    payReq.prepayId = payOrderResult.getPrepayId();
                    payReq.nonceStr = payOrderResult.getNonceStr();
                    payReq.timeStamp = payOrderResult.getTimeStamp();
                    payReq.packageValue = payOrderResult.getPackageValue();
                    payReq.sign = payOrderResult.getSign();
                    payReq.extData = payOrderResult.getTradeNo();
                    WXApiManager.getWxApi().sendReq(payReq);
                }
                else if (response.isSuccessful() && ((ApiResponse)response.body()).getError() != null) {
                    ToastUtils.show(((ApiResponse)response.body()).getError());
                }
                else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, (OrderConfirmActivity)this.holder, false);
                }
                else {
                    ToastUtils.show("\u63d0\u4ea4\u8ba2\u5355\u5931\u8d25");
                }
                return;
            }
            default: {
                // Receipt confirmation: partner is the OrderItem. Both ok and not-ok answers post
                // an OrderRefundEvent with its order number on the default EventBus; the redirect
                // call here passes true, where the other cases pass false.
                final OrderItem orderItem = (OrderItem)this.partner;
                final OrderListFragment orderListFragment = (OrderListFragment)this.holder;
                orderListFragment.dismissLoading();
                if (response.isSuccessful() && ((BaseResponse)response.body()).isOkey()) {
                    EventBus.getDefault().post(new OrderRefundEvent(orderItem.getOrderNo()));
                }
                else if (response.isSuccessful() && !((BaseResponse)response.body()).isOkey()) {
                    orderListFragment.showToast(((BaseResponse)response.body()).getError());
                    EventBus.getDefault().post(new OrderRefundEvent(orderItem.getOrderNo()));
                }
                else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, orderListFragment.activity, true);
                }
                else {
                    orderListFragment.showToast("\u786e\u8ba4\u6536\u8d27\u5931\u8d25");
                }
                return;
            }
        }
    }
    
    @Override
    public String toString() {
        // Only type 15 gets the fixed descriptive string; every other type falls back to Object's
        // default.
        switch (this.type) {
            default: {
                return super.toString();
            }
            case 15: {
                return "SecurityResourcesReader{mKey=, encrypt=true}";
            }
        }
    }
}
