/*
 * Lets the user request a refund for an order. onCreate reads the order number, wires up the SKU
 * list and the reason picker, and requestRefund loads the refund detail for the whole order.
 * clickSubmitForm checks the reason and the description, then asks to refund the whole remaining
 * quantity of every SKU in that detail, with no pictures. On success it posts an OrderRefundEvent,
 * hands the launching intent back with RESULT_OK and closes.
 */
package com.ixvorix.repair.ui.mall.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.list.ListItemView;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.adapter.OrderGoodsSkuAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AfterSaleDetail;
import unnamed.AfterSaleGoods;
import unnamed.AfterSaleRequest;
import unnamed.AfterSaleRequestBody;
import unnamed.CommentRetryListener;
import unnamed.EditTextUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.OrderRefundEvent;
import unnamed.RefundReasonClickListener;
import unnamed.RefundRequestCallback;
import unnamed.RepairHelper;
import unnamed.SkuReturnItem;
import unnamed.StatusLayoutManager;
import unnamed.ToastUtils;

/**
 * 申请退款页
 *
 */
public class RequestRefundActivity extends ToolbarActivity
{
    public static final int startIndex;

    /**
     * Order number from the "order_no" string extra; used for the detail request, the refund order
     * and the success event.
     */
    public String orderNo;

    /**
     * Refund detail whose SKUs set the requested quantities in clickSubmitForm, so it must be
     * loaded before a submit.
     */
    public AfterSaleDetail afterSaleDetail;

    public LinearLayout stepContainer;

    public StatusLayoutManager.LoadService stepHelper;

    public OrderGoodsSkuAdapter skuAdapter;

    public RecyclerView skuRecyclerView;

    public ListItemView headerItem;

    public ListItemView reasonItem;

    /**
     * Chosen refund reason; null until picked, and null blocks submission.
     */
    public String reason;

    public EditText descriptionInput;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_request_refund);

        Intent intent = getIntent();
        orderNo = intent.getStringExtra("order_no");

        setToolbarTitleRes(R.string.request_refund);

        stepContainer = findViewById(R.id.refund_step_ctn);
        skuRecyclerView = findViewById(R.id.refund_order_sku_listView);
        headerItem = findViewById(R.id.item_header_layout);
        reasonItem = findViewById(R.id.refund_reason_item);
        descriptionInput = findViewById(R.id.content);

        // The header row shows the same refund label used for the toolbar title.
        headerItem.setExtraText(getString(R.string.request_refund));

        stepHelper = StatusLayoutManager.getInstance().wrapView(stepContainer);
        stepHelper.retryAction = new CommentRetryListener(26, this);

        skuAdapter = new OrderGoodsSkuAdapter(R.layout.item_refund_request_goods_sku, this, new ArrayList<>(0));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        skuRecyclerView.setLayoutManager(layoutManager);
        skuRecyclerView.setAdapter(skuAdapter);

        reasonItem.setOnClickListener(new RefundReasonClickListener(this));

        // The detail request runs once, after the views it fills are wired.
        requestRefund();
    }

    public final void requestRefund()
    {
        stepHelper.switchStatus(1);

        AfterSaleRequestBody requestBody = new AfterSaleRequestBody();
        requestBody.setOrderNo(orderNo);
        // An empty SKU id set, unlike the return and exchange screens, which send every SKU id of
        // the order.
        requestBody.setOrderSkuIds(Collections.emptySet());

        Call<ApiResponse<AfterSaleDetail>> call = ApiClient.getMallApi().requestRefund(requestBody);
        call.enqueue(new RefundRequestCallback(this));
    }

    /**
     * Checks the reason first, then the trimmed description, and each failure shows a toast and
     * sends nothing; no pictures are involved.
     */
    public void clickSubmitForm(View view)
    {
        RepairHelper.hideKeyboard(this, descriptionInput);

        if (reason == null)
        {
            showToast("\u8bf7\u9009\u62e9\u9000\u6b3e\u539f\u56e0");
        }
        else
        {
            String description = EditTextUtils.getTrimmedText(descriptionInput);
            if (RepairHelper.isBlank(description))
            {
                showToast("\u8bf7\u8f93\u5165\u8865\u5145\u63cf\u8ff0");
            }
            else
            {
                AfterSaleRequest submitBody = new AfterSaleRequest();
                submitBody.setOrderNo(orderNo);
                submitBody.setReason(reason);
                submitBody.setDescription(description);
                // A refund carries no pictures, so the bucket is null and the object names are
                // empty instead of coming from a credential.
                submitBody.setBucketName(null);
                submitBody.setObjectNames(Collections.emptySet());

                List<SkuReturnItem> skuList = new ArrayList<>(5);

                List<AfterSaleGoods> skuItems = afterSaleDetail.getSkus();
                for (AfterSaleGoods skuItem : skuItems)
                {
                    SkuReturnItem requestItem = new SkuReturnItem();
                    requestItem.setSkuId(skuItem.getId());
                    // Requests what is left of each SKU: 3 bought with 1 already refunded asks for
                    // 2, and a fully refunded SKU asks for 0.
                    requestItem.setAfterSaleNum(
                            skuItem.getGoodsNum() - skuItem.getRefundedNum());

                    skuList.add(requestItem);
                }

                submitBody.setSkuRequests(skuList);

                Call<ApiResponse<Object>> call = ApiClient.getMallApi().createRefundOrder(submitBody);
                call.enqueue(new Callback<ApiResponse<Object>>()
                {
                    @Override
                    public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response)
                    {
                        // Dismissed before the response is examined, so it happens on every
                        // outcome that reaches onResponse.
                        dismissLoadingDialog();

                        // An ok body completes the refund; a non-ok body shows the server's error;
                        // a login redirect goes to RepairHelper; anything else shows a generic
                        // failure toast.
                        if (response.isSuccessful() && response.body().isOkey())
                        {
                            OrderRefundEvent orderRefundEvent = new OrderRefundEvent(orderNo);
                            // Posted on the default EventBus with the order number for any
                            // subscriber to OrderRefundEvent.
                            EventBus.getDefault().post(orderRefundEvent);

                            ToastUtils.show("\u7533\u8bf7\u9000\u6b3e\u6210\u529f");

                            // The launching intent goes back with RESULT_OK, so the caller learns
                            // the refund was accepted once this activity finishes.
                            setResult(RESULT_OK, getIntent());

                            finish();
                        }
                        else if (response.isSuccessful() && (!response.body().isOkey()))
                        {
                            ToastUtils.show(response.body().getError());
                        }
                        else if (RepairHelper.isLoginRedirect(response))
                        {
                            RepairHelper.handleHttpRedirect(response, RequestRefundActivity.this, false);
                        }
                        else
                        {
                            ToastUtils.show("\u7533\u8bf7\u9000\u6b3e\u5931\u8d25");
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<Object>> call, Throwable t)
                    {
                        // Network failure: the form stays filled and the user can submit again.
                        Log.e("Repair", "Request refund failed.", t);

                        dismissLoadingDialog();

                        ToastUtils.show("\u7533\u8bf7\u9000\u6b3e\u5931\u8d25");
                    }
                });
            }
        }
    }

    static
    {
        startIndex = 0;
    }
}
