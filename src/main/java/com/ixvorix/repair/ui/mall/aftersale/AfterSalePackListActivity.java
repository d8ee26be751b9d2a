/*
 * Shows the parcels of one after-sale order. onCreate reads "after_sale_no", wraps packList in a
 * status view whose retry listener gets 1 and this activity, and calls loadPackList. loadPackList
 * switches the status view and enqueues the request, and AfterSalePackLoadCallback receives this
 * activity to handle the reply.
 */
package com.ixvorix.repair.ui.mall.aftersale;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;

import unnamed.AfterSaleNoRequest;
import unnamed.AfterSalePackLoadCallback;
import unnamed.ApiClient;
import unnamed.CommentRetryListener;
import unnamed.StatusLayoutManager;

public class AfterSalePackListActivity extends ToolbarActivity
{
    public static final int INITIAL_INDEX = 0;

    public String afterSaleNo;

    public RecyclerView packList;

    public StatusLayoutManager.LoadService statusView;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setContentView(2131492899);

        Intent intent = this.getIntent();
        this.afterSaleNo = intent.getStringExtra("after_sale_no");

        this.setupToolbar("物流列表", null, null);

        packList = this.findViewById(2131297354);
        // The status view wraps the list itself and must exist before loadPackList switches it.
        statusView = StatusLayoutManager.getInstance().wrapView(packList);
        statusView.retryAction = new CommentRetryListener(1, this);

        this.loadPackList();
    }

    /**
     * 加载物流列表
     */
    public final void loadPackList()
    {
        // Unlike the detail screen, this switches the status view on every call, not only the
        // first.
        statusView.switchStatus(1);

        AfterSaleNoRequest request = new AfterSaleNoRequest();
        // The request carries only the number read from the intent, which is null if the launcher
        // left out the extra.
        request.setAfterSaleNo(afterSaleNo);

        ApiClient.getMallApi().fetchAfterSalePackList(request).enqueue(new AfterSalePackLoadCallback(this));
    }
}
