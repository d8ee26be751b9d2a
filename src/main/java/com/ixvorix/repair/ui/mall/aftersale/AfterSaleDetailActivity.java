/*
 * Shows one after-sale order. onCreate reads the after-sale number from the launching intent,
 * binds the views and the two list adapters, and then calls loadDetail, which fetches the order
 * detail asynchronously and fills the views from the response. loadMode starts as FirstToLoad and
 * becomes SilentRefreshLoad after the first successful load. After that, loads such as those
 * started when the logistics input or edit screens return RESULT_OK post an AfterSaleChangedEvent
 * and report errors by toast instead of through the status view. The click handlers either show
 * confirmation dialogs or open related screens, passing the after-sale number under
 * "after_sale_no".
 */
package com.ixvorix.repair.ui.mall.aftersale;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.ixvorix.repair.R;
import com.kongzue.dialogx.style.IOSStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.base.ImageMarginDecoration;
import com.ixvorix.repair.ui.mall.adapter.AfterSalePictureAdapter;
import com.ixvorix.repair.ui.mall.adapter.AfterSaleSkuAdapter;

import java.util.ArrayList;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AfterSaleChangedEvent;
import unnamed.AfterSaleDialogListener;
import unnamed.AfterSaleNoRequest;
import unnamed.AfterSaleOrderDetail;
import unnamed.AfterSaleOrderExtend;
import unnamed.AfterSaleType;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.CommentRetryListener;
import unnamed.DateUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoadMode;
import unnamed.MultiCallback;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.ToastUtils;

public class AfterSaleDetailActivity extends ToolbarActivity
{
    /**
     * Passed as the first argument to CommentRetryListener when onCreate wires the status view's
     * retry action.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds the last successfully loaded detail and stays null until the first successful
     * response. clickCopyReturnAddr reads it without a check, so that handler depends on a load
     * having succeeded.
     */
    public AfterSaleOrderDetail detail;

    /**
     * Read from the "after_sale_no" extra in onCreate. It is sent in every detail request, copied
     * by clickCopyAction and forwarded under the same key to every screen opened from here.
     */
    public String afterSaleNo;

    public LinearLayout rootLayout;

    public TextView statusText;

    public TextView statusDescriptionText;

    public LinearLayout remindLayout;

    public LinearLayout returnAddrLayout;

    public TextView returnAddrContactText;

    public TextView returnAddrDetailText;

    public RecyclerView skuList;

    public TextView typeText;

    public TextView reasonText;

    public LinearLayout refundLayout;

    public TextView refundFeeText;

    public TextView descriptionText;

    public TextView afterSaleNoText;

    public TextView createTimeText;

    public LinearLayout pictureLayout;

    public RecyclerView pictureList;

    public AfterSalePictureAdapter pictureAdapter;

    public LinearLayout actionLayout;

    public TextView cancelButton;

    public TextView viewPackButton;

    public TextView editLogisticsButton;

    public TextView inputLogisticsButton;

    public TextView confirmReceiveButton;

    public AfterSaleSkuAdapter skuAdapter;

    public StatusLayoutManager.LoadService statusView;

    /**
     * Decides three things: whether loadDetail switches the status view before requesting, whether
     * errors go to the status view or to a toast, and whether a successful response posts
     * AfterSaleChangedEvent. It only moves from FirstToLoad to SilentRefreshLoad, on the first
     * successful response.
     */
    public LoadMode loadMode = LoadMode.FirstToLoad;

    /**
     * 点击取消售后事件
     */
    public void clickCancelAction(View view)
    {
        // setOkButton is called twice: first with the button text, then with the
        // AfterSaleDialogListener that runs on confirm. This dialog differs from the
        // confirm-receive dialog only in its texts and in passing 1 to that listener, where the
        // other passes 0.
        MessageDialog.build()
            .setStyle(IOSStyle.style())
            .setTitle("取消售后申请")
            .setMessage("您确定要取消售后申请吗，取消后无法恢复")
            .setOkButton("确定")
            .setOkTextInfo(new TextInfo().setFontSize(14).setFontColor(ContextCompat.getColor(this, 2131100573)))
            .setCancelButton("取消")
            .setOkButton(new AfterSaleDialogListener(this, 1))
            .show();
    }

    /**
     * 点击确认收到货事件
     */
    public void clickConfirmReceiveAction(View view)
    {
        // Same dialog setup as clickCancelAction, with the listener built with 0 instead of 1.
        MessageDialog.build()
            .setStyle(IOSStyle.style())
            .setTitle("确认收货")
            .setMessage("确认收到货吗？")
            .setOkButton("确定")
            .setOkTextInfo(new TextInfo().setFontSize(14).setFontColor(ContextCompat.getColor(this, 2131100573)))
            .setCancelButton("取消")
            .setOkButton(new AfterSaleDialogListener(this, 0))
            .show();
    }

    /**
     * 点击协商记录事件
     */
    public void clickConsultRecordAction(View view)
    {
        // The number is passed under "after_sale_no", the key ConsultRecordListActivity reads in
        // its onCreate to request the records.
        String afterSaleNo = this.afterSaleNo;

        Bundle bundle = new Bundle();
        bundle.putString("after_sale_no", afterSaleNo);

        RepairHelper.startActivityWithExtras(this, ConsultRecordListActivity.class, bundle, Boolean.FALSE);
    }

    /**
     * 点击复制售后单号事件
     */
    public void clickCopyAction(View view)
    {
        // Any Throwable from the clipboard service or the copy is logged and reported by a failure
        // toast, so a failed copy never ends the screen.
        try
        {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, afterSaleNo);
            clipboardManager.setPrimaryClip(clipData);

            showToast("复制成功");
        }
        catch (Throwable e)
        {
            Log.e("Repair", "Copy data failed.", e);

            showToast("复制失败");
        }
    }

    /**
     * 点击寄回地址事件
     */
    public void clickCopyReturnAddr(View view)
    {
        // Each part of the merchant's return address falls back to "" so the format string below
        // never receives null.
        String recipient = detail.getOrderExtend().getMchRecipient();
        recipient = null == recipient ? "" : recipient;

        String mchPhone = detail.getOrderExtend().getMchPhone();
        mchPhone = null == mchPhone ? "" : mchPhone;

        String mchAddress = detail.getOrderExtend().getMchAddress();
        mchAddress = null == mchAddress ? "" : mchAddress;

        // The three parts go into one formatted string for the clipboard, whereas loadDetail
        // splits contact and address across two views.
        String addr = this.getString(2131886612, recipient, mchPhone, mchAddress);
        // Same copy, log and toast handling as clickCopyAction.
        try
        {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, addr);
            clipboardManager.setPrimaryClip(clipData);

            showToast("复制成功");
        }
        catch (Throwable e)
        {
            Log.e("Repair", "Copy data failed.", e);

            showToast("复制失败");
        }
    }

    /**
     * 点击查看包裹事件
     */
    public void clickViewPackAction(View view)
    {
        // AfterSalePackListActivity reads "after_sale_no" and uses it for its parcel list request.
        String afterSaleNo = this.afterSaleNo;

        Bundle bundle = new Bundle();
        bundle.putString("after_sale_no", afterSaleNo);

        RepairHelper.startActivityWithExtras(this, AfterSalePackListActivity.class, bundle, Boolean.FALSE);
    }

    /**
     * 点击编辑物流事件
     */
    public void clickEditLogisticsAction(View view)
    {
        // Started for a result with request code 74819351. onActivityResult reloads the detail
        // only when that code comes back with RESULT_OK.
        String afterSaleNo = this.afterSaleNo;

        Bundle bundle = new Bundle();
        bundle.putString("after_sale_no", afterSaleNo);

        RepairHelper.startActivityForResultWithBundle(this, LogisticsEditActivity.class, 74819351, bundle);
    }

    /**
     * 点击录入物流事件
     */
    public void clickInputLogisticsAction(View view)
    {
        // Started for a result with request code 74829022, which onActivityResult also maps to a
        // reload on RESULT_OK.
        String afterSaleNo = this.afterSaleNo;

        Bundle bundle = new Bundle();
        bundle.putString("after_sale_no", afterSaleNo);

        RepairHelper.startActivityForResultWithBundle(this, LogisticsInputActivity.class, 74829022, bundle);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The parent call comes first so the base activity still sees every result before this
        // screen reacts.
        super.onActivityResult(requestCode, resultCode, data);

        // Both request codes lead to the same reload, and a cancelled result or any other code
        // leaves the screen as it is. If the first load had succeeded, loadMode is
        // SilentRefreshLoad by now, so the reload also posts AfterSaleChangedEvent and the list
        // screen refreshes that order.
        if (74829022 == requestCode && resultCode == Activity.RESULT_OK)
        {
            this.loadDetail();
        }
        else if (74819351 == requestCode && resultCode == Activity.RESULT_OK)
        {
            this.loadDetail();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before the findViewById calls below, or they would return
        // null.
        this.setContentView(2131492896);
        this.setToolbarTitleRes(2131886115);

        Intent intent = this.getIntent();
        // Must be read before loadDetail at the end of onCreate, because the request is built from
        // this field.
        this.afterSaleNo = intent.getStringExtra("after_sale_no");

        // 视图
        rootLayout = this.findViewById(2131296983);
        statusText = this.findViewById(2131297780);
        statusDescriptionText = this.findViewById(2131297781);
        remindLayout = this.findViewById(2131296981);
        returnAddrLayout = this.findViewById(2131296982);
        returnAddrContactText = this.findViewById(2131297776);
        returnAddrDetailText = this.findViewById(2131297775);
        skuList = this.findViewById(2131297351);
        typeText = this.findViewById(2131297783);
        reasonText = this.findViewById(2131297778);
        refundLayout = this.findViewById(2131296980);
        refundFeeText = this.findViewById(2131297779);
        descriptionText = this.findViewById(2131297772);
        afterSaleNoText = this.findViewById(2131297777);
        createTimeText = this.findViewById(2131297782);
        pictureLayout = this.findViewById(2131296979);
        pictureList = this.findViewById(2131297350);
        actionLayout = this.findViewById(2131296978);
        cancelButton = this.findViewById(2131297770);
        viewPackButton = this.findViewById(2131297784);
        editLogisticsButton = this.findViewById(2131297773);
        inputLogisticsButton = this.findViewById(2131297774);
        confirmReceiveButton = this.findViewById(2131297771);

        // statusView must exist before loadDetail runs, since loadDetail switches it on the first
        // load. The retry listener gets this activity and DEFAULT_INDEX.
        this.statusView = StatusLayoutManager.getInstance().wrapView(rootLayout);
        this.statusView.retryAction = new CommentRetryListener(DEFAULT_INDEX, this);

        // 售后商品列表
        skuAdapter = new AfterSaleSkuAdapter(2131493098, this, new ArrayList<>());
        // The sku adapter starts with an empty list. loadDetail later assigns the order to its
        // afterSaleOrder field and passes it the skus.
        LinearLayoutManager skuLayoutManager = new LinearLayoutManager(this);
        skuList.setLayoutManager(skuLayoutManager);
        skuList.setAdapter(skuAdapter);

        // 上传图片列表
        pictureAdapter = new AfterSalePictureAdapter(2131493100, this, new ArrayList<>(0));
        pictureAdapter.itemClickListener = new MultiCallback(2, this);
        // Pictures are laid out three per row. The adapter starts empty and only receives data in
        // loadDetail when the order has at least one picture.
        pictureList.setLayoutManager(new GridLayoutManager(this, 3));
        pictureList.setAdapter(pictureAdapter);
        pictureList.addItemDecoration(new ImageMarginDecoration(this));

        CollectionUtils.disableOverScroll(pictureList);
        pictureList.setBackgroundResource(R.color.white);

        // This first call runs with loadMode still FirstToLoad, so failures show on the status
        // view rather than as toasts.
        this.loadDetail();
    }

    /**
     * 加载详情
     */
    public final void loadDetail()
    {
        // Only the first load changes the status view before the request. Later loads leave the
        // rendered detail untouched while the request runs.
        if (LoadMode.FirstToLoad.equals(loadMode))
        {
            statusView.switchStatus(1);
        }

        // The request carries only the after-sale number taken from the intent.
        AfterSaleNoRequest request = new AfterSaleNoRequest();
        request.setAfterSaleNo(afterSaleNo);

        ApiClient.getMallApi().fetchAfterSaleOrderDetail(request).enqueue(new Callback<ApiResponse<AfterSaleOrderDetail>>()
        {
            @Override
            public final void onResponse(Call<ApiResponse<AfterSaleOrderDetail>> call, Response<ApiResponse<AfterSaleOrderDetail>> response)
            {
                // Rendering needs both an HTTP success and isOkey() on the body. Every other
                // outcome goes to the error branches further down.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    AfterSaleOrderDetail detail = response.body().getData();

                    try
                    {
                        // The first success only switches the mode. Every later success posts
                        // AfterSaleChangedEvent with this screen's number, and
                        // AfterSaleListActivity subscribes to it to refetch and replace that one
                        // order.
                        if (LoadMode.FirstToLoad.equals(loadMode))
                        {
                            AfterSaleDetailActivity.this.loadMode = LoadMode.SilentRefreshLoad;
                        }
                        else
                        {
                            AfterSaleChangedEvent event = new AfterSaleChangedEvent(AfterSaleDetailActivity.this.afterSaleNo);
                            EventBus.getDefault().post(event);
                        }

                        // Stored before rendering so clickCopyReturnAddr always uses the most
                        // recent response, even if rendering below throws.
                        AfterSaleDetailActivity.this.detail = detail;

                        // 状态
                        String statusText = detail.getStatusText();
                        statusText = null == statusText ? "" : statusText;

                        AfterSaleDetailActivity.this.statusText.setText(statusText);

                        // 状态描述
                        String statusDescription = detail.getStatusDescription();
                        statusDescription = null == statusDescription ? "" : statusDescription;

                        AfterSaleDetailActivity.this.statusDescriptionText.setText(statusDescription);

                        // 提醒
                        AfterSaleDetailActivity.this.remindLayout.setVisibility(detail.isRemindVisible() ? View.VISIBLE : View.GONE);

                        // 售后扩展数据
                        AfterSaleOrderExtend orderExtend = detail.getOrderExtend();
                        // Without order extend data, the description, return-address and picture
                        // views keep whatever the previous load or the layout gave them.
                        if (orderExtend != null)
                        {
                            // 售后描述
                            String description = orderExtend.getDescription();
                            description = null == description ? "" : description;

                            AfterSaleDetailActivity.this.descriptionText.setText(description);

                            // 退货信息
                            if (!TextUtils.isEmpty(orderExtend.getMchRecipient()))
                            {
                                AfterSaleDetailActivity.this.returnAddrLayout.setVisibility(View.VISIBLE);

                                String recipient = orderExtend.getMchRecipient();
                                recipient = null == recipient ? "" : recipient;

                                String mchPhone = orderExtend.getMchPhone();
                                mchPhone = null == mchPhone ? "" : mchPhone;

                                String contact = AfterSaleDetailActivity.this.getString(2131886611, recipient, mchPhone);
                                AfterSaleDetailActivity.this.returnAddrContactText.setText(contact);

                                String mchAddress = orderExtend.getMchAddress();
                                mchAddress = null == mchAddress ? "" : mchAddress;

                                AfterSaleDetailActivity.this.returnAddrDetailText.setText(mchAddress);
                            }
                            else
                            {
                                AfterSaleDetailActivity.this.returnAddrLayout.setVisibility(View.GONE);
                            }

                            // 图片
                            Set<String> pictures = orderExtend.getPictureList();
                            // The picture set is copied into a list in the set's iteration order.
                            // A null or empty set only hides the section and does not clear the
                            // adapter.
                            if (pictures != null && pictures.size() != 0)
                            {
                                AfterSaleDetailActivity.this.pictureLayout.setVisibility(View.VISIBLE);
                                AfterSaleDetailActivity.this.pictureAdapter.b(new ArrayList<>(pictures));
                            }
                            else
                            {
                                AfterSaleDetailActivity.this.pictureLayout.setVisibility(View.GONE);
                            }
                        }

                        // 退款信息
                        AfterSaleDetailActivity.this.refundLayout.setVisibility(detail.getStatus() == 35 ? View.VISIBLE : View.GONE);

                        // 类型是换货，隐藏“退款金额”项
                        if (AfterSaleType.EXCHANGE_GOODS.isSelf(detail.getType()))
                        {
                            // The exchange type overrides the status check, so even when the
                            // status equals 35 the refund row stays hidden.
                            AfterSaleDetailActivity.this.refundLayout.setVisibility(View.GONE);
                        }

                        // 售后商品
                        skuAdapter.afterSaleOrder = detail;
                        // afterSaleOrder is assigned on the line above, before the skus are passed
                        // here, so the adapter holds the same detail as these skus.
                        skuAdapter.b(detail.getSkus());

                        // 类型
                        String typeText = detail.getTypeText();
                        typeText = null == typeText ? "" : typeText;
                        AfterSaleDetailActivity.this.typeText.setText(typeText);

                        // 原因
                        String reason = detail.getReason();
                        reason = null == reason ? "" : reason;
                        AfterSaleDetailActivity.this.reasonText.setText(reason);

                        // 退款金额
                        String refundFee1 = String.valueOf(detail.getRefundFee() * 1.0 / 100);
                        // Amounts are divided by 100 and printed with String.valueOf, so a fee of
                        // 1990 shows as "19.9" and 2000 as "20.0". A freight of 0 uses the
                        // one-amount string; any other freight is added as a second amount in the
                        // two-amount string.
                        if (detail.getRefundFreight() == 0)
                        {
                            String refundFee = AfterSaleDetailActivity.this.getString(2131886565, refundFee1);
                            AfterSaleDetailActivity.this.refundFeeText.setText(refundFee);
                        }
                        else
                        {
                            String refundFee2 = String.valueOf(detail.getRefundFreight() * 1.0 / 100);

                            String refundFee = AfterSaleDetailActivity.this.getString(2131886235, refundFee1, refundFee2);
                            AfterSaleDetailActivity.this.refundFeeText.setText(refundFee);
                        }

                        // 单号
                        String afterSaleNo = detail.getAfterSaleNo();
                        afterSaleNo = null != afterSaleNo ? afterSaleNo : "";

                        AfterSaleDetailActivity.this.afterSaleNoText.setText(afterSaleNo);

                        // 申请时间
                        AfterSaleDetailActivity.this.createTimeText.setText(DateUtils.format(detail.getCtime(), "yyyy-MM-dd HH:mm:ss"));

                        // 操作
                        if (detail.isCanCancel() || detail.isCanInputLogistics() || detail.isCanEditLogistics() || detail.isCanViewPack() || detail.isCanConfirmReceive())
                        {
                            // The action bar shows when at least one flag is set, and each button
                            // then follows its own flag. For example, only isCanViewPack true
                            // shows the bar with just the view-pack button.
                            AfterSaleDetailActivity.this.actionLayout.setVisibility(View.VISIBLE);

                            AfterSaleDetailActivity.this.cancelButton.setVisibility(detail.isCanCancel() ? View.VISIBLE : View.GONE);
                            AfterSaleDetailActivity.this.viewPackButton.setVisibility(detail.isCanViewPack() ? View.VISIBLE : View.GONE);
                            AfterSaleDetailActivity.this.editLogisticsButton.setVisibility(detail.isCanEditLogistics() ? View.VISIBLE : View.GONE);
                            AfterSaleDetailActivity.this.inputLogisticsButton.setVisibility(detail.isCanInputLogistics() ? View.VISIBLE : View.GONE);
                            AfterSaleDetailActivity.this.confirmReceiveButton.setVisibility(detail.isCanConfirmReceive() ? View.VISIBLE : View.GONE);
                        }
                        else
                        {
                            AfterSaleDetailActivity.this.actionLayout.setVisibility(View.GONE);
                        }
                    }
                    catch (Throwable e)
                    {
                        // A failure while rendering is only logged. loadMode and detail may
                        // already be updated, and the status view is still switched below, so a
                        // partial render stays on screen.
                        Log.e("Repair", "Render data failed.", e);
                    }

                    // This runs after every successful response, first load or not.
                    statusView.switchStatus(2);
                }
                else
                {
                    // A business error (HTTP success with isOkey false) stores the server's error
                    // text in statusView.tag before switching on the first load. On later loads
                    // the same text is shown as a toast.
                    if (response.isSuccessful() && !response.body().isOkey())
                    {
                        if (LoadMode.FirstToLoad.equals(loadMode))
                        {
                            statusView.tag = response.body().getError();
                            statusView.switchStatus(3);
                        }
                        else
                        {
                            ToastUtils.show(response.body().getError());
                        }
                    }
                    else
                    {
                        // Unsuccessful HTTP responses are checked for a login redirect first,
                        // which RepairHelper handles. Otherwise they get the same first-load or
                        // toast split as network failures.
                        if (RepairHelper.isLoginRedirect(response))
                        {
                            RepairHelper.handleHttpRedirect(response, AfterSaleDetailActivity.this, true);
                        }
                        else
                        {
                            if (LoadMode.FirstToLoad.equals(loadMode))
                            {
                                statusView.switchStatus(3);
                            }
                            else
                            {
                                ToastUtils.show("获取订单详情失败");
                            }
                        }
                    }
                }
            }

            @Override
            public final void onFailure(Call<ApiResponse<AfterSaleOrderDetail>> call, Throwable throwable)
            {
                // Network failures are logged, then reported on the status view during the first
                // load or as a toast afterwards.
                Log.e("Repair", "Load data failed.", throwable);
                if (LoadMode.FirstToLoad.equals(loadMode))
                {
                    statusView.switchStatus(3);
                }
                else
                {
                    ToastUtils.show("获取订单详情失败");
                }
            }
        });
    }
}
